/*
 * Concrete shlok widget whose text comes from LocalizedText.getNumberItem for the zero-based
 * adhyay and shlok indices the base class supplies. It uses language code HiLang and the name
 * Sanskrit, and that name also labels its widget database rows.
 */
package com.garnonex.SBGitaHi4;

import android.content.res.Resources;

import unnamed.LocalizedText;

/**
 * Widget that displays a Sanskrit shlok.
 */
public class SanskritShlokAppWidgetProvider extends ShlokAppWidgetProvider {

    @Override
    public String getLangCode() {
        return "HiLang";
    }

    @Override
    public String getLangName() {
        return "Sanskrit";
    }

    @Override
    public String getShlokText(Resources res, int adhyayIndex, int shlokIndex) {
        return LocalizedText.getInstance().getNumberItem(res, adhyayIndex, shlokIndex);
    }

    @Override
    public Class<SanskritShlokAppWidgetProvider> getWidgetClass() {
        return SanskritShlokAppWidgetProvider.class;
    }

    @Override
    public boolean showsShlokNumber() {
        return false;
    }
}
