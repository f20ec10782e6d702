package com.garnonex.SBGitaHi4;

import android.content.res.Resources;

import unnamed.LocalizedText;

/**
 * Hindi shlok app widget provider
 */
public class HindiShlokAppWidgetProvider extends ShlokAppWidgetProvider {

    @Override
    public Class<HindiShlokAppWidgetProvider> getWidgetClass() {
        return HindiShlokAppWidgetProvider.class;
    }

    @Override
    public boolean showsShlokNumber() {
        return true;
    }

    @Override
    public String getShlokText(Resources resources, int adhyayIndex, int shlokIndex) {
        // Text comes from the shared LocalizedText instance for the given adhyay and shlok.
        return LocalizedText.getInstance().getTItem(
                resources, adhyayIndex, shlokIndex);
    }

    @Override
    public String getLangName() {
        LocalizedText.getInstance();
        return "Hindi";
    }

    @Override
    public String getLangCode() {
        LocalizedText.getInstance();
        // "HiLang" is the same code the activities fall back to when no language is given.
        return "HiLang";
    }
}
