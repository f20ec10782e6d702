/*
 * Opens PustakShlokActivity directly with the extras the index sends and checks what it shows.
 * That covers the text, a translation view shown only when a translation exists, arrows hidden at
 * either end, and a full-Gita button on pustak 0. Each text shown is saved as the last-read value,
 * read back through AppHelper as "ps_" plus pustak and text. The full-Gita button's target depends
 * on the language. The share sheet starts a chooser wrapping a send intent.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppHelper;
import unnamed.LocalizedText;

/** Job 9: the Pustak text screen. */
@RunWith(RobolectricTestRunner.class)
public class PustakShlokTest {
    /**
     * This field is the AppHelper singleton, not the Application.
     */
    private final AppHelper app = AppHelper.getInstance();
    private final LocalizedText text = LocalizedText.getInstance();
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /** Opens a text with the extras PustakAnukramanikaActivity sends. */
    private static PustakShlokActivity open(int pustak, int shlok, String lang) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PustakShlokActivity.class)
                .putExtra("com.garnonex.SBGitaHi4.PustakNumber", pustak)
                .putExtra("com.garnonex.SBGitaHi4.ShlokNumber", shlok)
                .putExtra("com.garnonex.SBGitaHi4.LangSelection", lang);
        PustakShlokActivity a = Robolectric.buildActivity(PustakShlokActivity.class, intent).setup().get();
        // Idling runs work the screen posted to the main looper, so the views are filled before
        // they are read.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static String shown(PustakShlokActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int visibility(PustakShlokActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void textWithTranslationStepsNextAndPreviousWithinThePustak() {
        // pustak 6 holds three texts, each with a Hindi translation
        PustakShlokActivity a = open(5, 0, "HiLang");
        // The expected strings come from LocalizedText with the same pustak, text and language, so
        // the checks follow the resource content.
        assertEquals(text.getLangItem(res, 5, 0, "HiLang"), shown(a, R.id.hindiText));
        assertEquals(View.VISIBLE, visibility(a, R.id.translationView));
        assertEquals(text.getItemFromArray(res, 5, 0, "HiLang"), shown(a, R.id.translationView));
        // On text 0 the previous arrow is INVISIBLE, not GONE, so it still takes its space in the
        // layout.
        assertEquals(View.INVISIBLE, visibility(a, R.id.prevShlokButton));
        assertEquals(View.VISIBLE, visibility(a, R.id.nextShlokButton));
        // The full-Gita button is GONE on any pustak but 0 here.
        assertEquals(View.GONE, visibility(a, R.id.fullGitaButton));
        assertEquals("ps_5_0", app.getLastReadPustakShlokValue(a));

        a.findViewById(R.id.nextShlokButton).performClick();
        // Two clicks move from text 0 to text 2, the last of three, which hides the next arrow.
        a.findViewById(R.id.nextShlokButton).performClick();
        assertEquals(text.getLangItem(res, 5, 2, "HiLang"), shown(a, R.id.hindiText));
        assertEquals(text.getItemFromArray(res, 5, 2, "HiLang"), shown(a, R.id.translationView));
        assertEquals(View.INVISIBLE, visibility(a, R.id.nextShlokButton));
        assertEquals("ps_5_2", app.getLastReadPustakShlokValue(a));
        // next at the last text stays there
        a.findViewById(R.id.nextShlokButton).performClick();
        assertEquals(text.getLangItem(res, 5, 2, "HiLang"), shown(a, R.id.hindiText));

        // Previous from text 2 goes to text 1, where both arrows are visible and the last-read
        // value follows.
        a.findViewById(R.id.prevShlokButton).performClick();
        assertEquals(text.getLangItem(res, 5, 1, "HiLang"), shown(a, R.id.hindiText));
        assertEquals(View.VISIBLE, visibility(a, R.id.prevShlokButton));
        assertEquals(View.VISIBLE, visibility(a, R.id.nextShlokButton));
        assertEquals("ps_5_1", app.getLastReadPustakShlokValue(a));
    }

    @Test
    public void singleTextWithoutTranslationHidesBothArrows() {
        PustakShlokActivity a = open(1, 0, "HiLang");
        assertEquals(text.getLangItem(res, 1, 0, "HiLang"), shown(a, R.id.hindiText));
        // Pustak 1 has no translation, so the view is GONE rather than empty.
        assertEquals(View.GONE, visibility(a, R.id.translationView));
        assertEquals(View.INVISIBLE, visibility(a, R.id.prevShlokButton));
        // A single text is both first and last, so both arrows are INVISIBLE.
        assertEquals(View.INVISIBLE, visibility(a, R.id.nextShlokButton));
    }

    @Test
    public void fullGitaOpensTheAdhyayPath() {
        // in Hindi the Gita's text n leads to verse 1 of chapter n - 1
        PustakShlokActivity a = open(0, 5, "HiLang");
        assertEquals(View.VISIBLE, visibility(a, R.id.fullGitaButton));
        a.findViewById(R.id.fullGitaButton).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(ShlokActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("com.garnonex.SBGitaHi4.AdhyayNumber", -1));
        assertEquals(0, opened.getIntExtra("com.garnonex.SBGitaHi4.ShlokNumber", -1));
        assertEquals("HiLang", opened.getStringExtra("com.garnonex.SBGitaHi4.LangSelection"));

        // other languages open the chapter list
        PustakShlokActivity gj = open(0, 1, "GjLang");
        gj.findViewById(R.id.fullGitaButton).performClick();
        opened = shadowOf(gj).getNextStartedActivity();
        assertEquals(AdhyayActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(opened.hasExtra("com.garnonex.SBGitaHi4.AdhyayNumber"));
    }

    private static void clickEntry(View view, String title) {
        // This is a depth-first walk that clicks every TextView whose text equals the title; it
        // keeps going after a match, so duplicates are all clicked.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickEntry(((ViewGroup) view).getChildAt(i), title);
            }
        }
    }

    @Test
    public void shareSheetSendsTheInvitation() {
        PustakShlokActivity a = open(5, 2, "HiLang");
        // The share button shows the bottom sheet, and the entry is found by its label from
        // getShareLabel.
        a.findViewById(R.id.shareShlokButton).performClick();
        View sheet = a.findViewById(R.id.layoutBottomSheet);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        clickEntry(sheet, text.getShareLabel(a));

        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected link is the one LocalizedText gives for the arguments 0 and 2; the shared
        // text must end with it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(text.getBitlyUrl(0, 2)));
        // Picking an entry hides the sheet again.
        assertEquals(View.GONE, sheet.getVisibility());
    }
}
