/*
 * Drives the verse screen through its intent extras, clicks and lifecycle. It checks shown text
 * against LocalizedText, navigation limits within a chapter, last-read and karma bookkeeping in
 * AppHelper, bookmarks stored through WidgetDbAdapter, and the share sheet. open and click both
 * idle the main looper afterwards, so anything the screen posted is done before assertions run.
 * Chapter and verse numbers are zero-based, so (0, 46) is the 47th verse of the first chapter.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppHelper;
import unnamed.LocalizedText;
import unnamed.WidgetDbAdapter;

/** Job 6: the verse screen. */
@RunWith(RobolectricTestRunner.class)
public class ShlokTest {
    /**
     * Fragment tag of the karma dialog; the bookmark test looks it up to see whether the dialog
     * opened.
     */
    private static final String KARMA_TAG = "quickEarnMoreKarmaPointsPrashthChinhDialogTag";

    private final AppHelper app = AppHelper.getInstance();
    private final LocalizedText text = LocalizedText.getInstance();
    private Resources res;

    @Before
    public void setUp() {
        // LoadShlokTask reads the bookmarks on the calling thread, so its result lands on the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        res = RuntimeEnvironment.getApplication().getResources();
    }

    /** Opens a verse with the extras AnukramanikaActivity sends. */
    private ActivityController<ShlokActivity> open(int adhyay, int shlok, String lang) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShlokActivity.class)
                .putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", adhyay)
                .putExtra("com.garnonex.SBGitaHi4.ShlokNumber", shlok)
                .putExtra("com.garnonex.SBGitaHi4.LangSelection", lang)
                .putExtra("com.garnonex.SBGitaHi4.AnukramanikaClicked", "AnukramanikaClicked");
        // setup() takes the activity through create, start and resume with the intent above.
        ActivityController<ShlokActivity> controller = Robolectric.buildActivity(ShlokActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String shown(ShlokActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int visibility(ShlokActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private void click(ShlokActivity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void verseFromIndexShowsItsTextAndNextPreviousStayInTheChapter() {
        ShlokActivity a = open(0, 0, "HiLang").get();
        assertEquals(text.getTItem(res, 0, 0), shown(a, R.id.hindi_text));
        assertEquals(text.getVerseNumbered(res, 0, 0), shown(a, R.id.shloknumber));
        assertEquals(View.VISIBLE, visibility(a, R.id.hindi_text));
        // At verse 0 the previous button is INVISIBLE (it keeps its layout space), not GONE.
        assertEquals(View.INVISIBLE, visibility(a, R.id.previous));

        // previous at the first verse stays there
        click(a, R.id.previous);
        assertEquals(text.getVerseNumbered(res, 0, 0), shown(a, R.id.shloknumber));

        click(a, R.id.next);
        assertEquals(text.getTItem(res, 0, 1), shown(a, R.id.hindi_text));
        assertEquals(text.getVerseNumbered(res, 0, 1), shown(a, R.id.shloknumber));
        assertEquals(View.VISIBLE, visibility(a, R.id.previous));
        // The last-read value has the form "as_<chapter>_<verse>" and is rewritten on each move.
        assertEquals("as_0_1", app.getLastReadAdhyayShlokValue(a));

        // chapter 1 has 47 verses: next stops at the 47th and hides
        ShlokActivity end = open(0, 45, "HiLang").get();
        // From index 45 one step reaches 46, the last index, and the next button hides.
        click(end, R.id.next);
        assertEquals(text.getVerseNumbered(res, 0, 46), shown(end, R.id.shloknumber));
        assertEquals(View.INVISIBLE, visibility(end, R.id.next));
        // A further next on the last verse changes nothing.
        click(end, R.id.next);
        assertEquals(text.getVerseNumbered(res, 0, 46), shown(end, R.id.shloknumber));
        click(end, R.id.previous);
        assertEquals(text.getTItem(res, 0, 45), shown(end, R.id.hindi_text));
        // Moving back also rewrites the last-read value, here to verse 45.
        assertEquals("as_0_45", app.getLastReadAdhyayShlokValue(end));
    }

    @Test
    public void dynamicLinkOpensItsChapterAndANonNumberFallsBackToTheFirst() {
        // the chapter screen stores whether Play services are there; the link is read only then
        app.putBoolPref(RuntimeEnvironment.getApplication(), "enable.google.play.features", true);
        // In the encoded data, a names the chapter and s the verse. "2" gives chapter 2, while the
        // non-numeric "x" makes the verse fall back to 0, which is what the assertion below
        // expects.
        String data = Uri.encode("{\"l\":\"HiLang\",\"a\":\"2\",\"s\":\"x\"}");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ShlokActivity.class)
                .setData(Uri.parse("https://example.org/shlok?data=" + data));
        ShlokActivity a = Robolectric.buildActivity(ShlokActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(text.getVerseNumbered(res, 2, 0), shown(a, R.id.shloknumber));
    }

    @Test
    public void readingEarnsKarmaOnceADay() {
        ShlokActivity a = open(3, 2, "HiLang").get();
        // Opening may already award today's points; the next move on the same day must add none.
        long first = app.getCurrentKarmaPoints(a);
        click(a, R.id.next);
        assertEquals(first, app.getCurrentKarmaPoints(a));

        // Backdating the stamp by one day makes the next verse count as a new day's reading,
        // adding exactly getReadShlokKarma from the remote config.
        app.setLastReadShlokKarmaPointsGivenDate(a, new DateTime().minusDays(1));
        click(a, R.id.next);
        assertEquals(first + app.getReadShlokKarma(a.remoteConfig), app.getCurrentKarmaPoints(a));
    }

    /** The bookmarks of table prashthchinh1, read as the chapter screen's drawer reads them. */
    private static String bookmarks() {
        // Each row becomes "chapter.verse", joined by single spaces; with no rows the result is
        // the empty string.
        Cursor c = new WidgetDbAdapter(RuntimeEnvironment.getApplication()).getAllVerses(0);
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) {
            sb.append(c.getInt(c.getColumnIndex("adhyay_no"))).append('.')
                    .append(c.getInt(c.getColumnIndex("shlok_no"))).append(' ');
        }
        c.close();
        return sb.toString().trim();
    }

    @Test
    public void playButtonAddsAndRemovesABookmark() {
        ActivityController<ShlokActivity> controller = open(2, 5, "HiLang");
        ShlokActivity a = controller.get();
        // In these tests the play button toggles the bookmark, and audioPlayer.isPlaying tracks
        // whether the verse is bookmarked.
        assertEquals(View.VISIBLE, visibility(a, R.id.playbutton));

        click(a, R.id.playbutton);
        assertTrue(a.audioPlayer.isPlaying());
        assertEquals(1, app.getFreePrashthChinhUsedCount(a));
        controller.pause();
        // The row only shows up after pause, so the bookmark reaches the database when the screen
        // pauses, not at the click.
        assertEquals("2.5", bookmarks());

        // back on screen the verse reads as bookmarked; a second press removes it without a cost
        controller.resume();
        // Resuming reloads the bookmark state, and idling lets that result land before the
        // assertion.
        ShadowLooper.idleMainLooper();
        assertTrue(a.audioPlayer.isPlaying());
        click(a, R.id.playbutton);
        assertFalse(a.audioPlayer.isPlaying());
        controller.pause();
        assertEquals("", bookmarks());
        // Removing a bookmark leaves the free-use count at 1, neither refunding nor charging a
        // use.
        assertEquals(1, app.getFreePrashthChinhUsedCount(a));
    }

    @Test
    public void withoutFreeUsesBookmarksCostKarmaThenOpenKarmaDialog() {
        ShlokActivity a = open(0, 0, "HiLang").get();
        // Karma cost of one bookmark once free uses are spent, read from the remote config.
        int cost = app.getKarmaPrashthChinhCount(a.remoteConfig);
        // a stored count out of range counts as all free uses spent
        app.setFreePrashthChinhUsedCount(a, 7);
        // Sets a balance that one bookmark spends down to exactly zero, as the assertion after the
        // click shows.
        app.setKarmaPoints(a, "test", cost, 0);

        click(a, R.id.playbutton);
        assertTrue(a.audioPlayer.isPlaying());
        assertEquals(0, app.getCurrentKarmaPoints(a));
        // The out-of-range count of 7 reads back as the configured maximum after the bookmark.
        assertEquals(app.getMaxFreePrashthChinh(a.remoteConfig), app.getFreePrashthChinhUsedCount(a));
        assertNull(a.getFragmentManager().findFragmentByTag(KARMA_TAG));

        click(a, R.id.next);
        // On the next verse, with no karma and no free uses left, the press bookmarks nothing and
        // opens the dialog instead.
        click(a, R.id.playbutton);
        assertFalse(a.audioPlayer.isPlaying());
        // The dialog is added through a fragment transaction, which must be executed before the
        // tag lookup can find it.
        a.getFragmentManager().executePendingTransactions();
        assertNotNull(a.getFragmentManager().findFragmentByTag(KARMA_TAG));
    }

    /** Clicks the sheet entry with the given title. */
    private static void clickEntry(View view, String title) {
        // Depth-first, and it clicks every matching TextView, not just the first. contentEquals
        // compares characters, so styled text matches too.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickEntry(((ViewGroup) view).getChildAt(i), title);
            }
        }
    }

    private Intent shareFromSheet(ShlokActivity a) {
        click(a, R.id.share_shlok_button);
        View sheet = a.findViewById(R.id.share_shlok_frame_layout);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // Clicking the entry titled with the share label must hide the sheet (GONE) and start a
        // chooser wrapping an ACTION_SEND.
        clickEntry(sheet, text.getShareLabel(a));
        assertEquals(View.GONE, sheet.getVisibility());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void shareSheetSendsTheVerse() {
        ShlokActivity a = open(1, 4, "HiLang").get();
        String sent = shareFromSheet(a).getStringExtra(Intent.EXTRA_TEXT);
        // The Hindi message is the numbered verse, a space, then the rest, ending with a space and
        // the verse's short URL.
        assertTrue(sent.startsWith(text.getFlatVerseNumbered(res, 1, 4) + " "));
        assertTrue(sent.endsWith(" " + text.getBitlyUrl(1, 4)));
    }

    @Test
    public void englishVerseShowsTheForeignLayoutAndSharesTheEnglishMessage() {
        ShlokActivity a = open(1, 4, "EnLang").get();
        // The English selection swaps layouts: english_text shows, hindi_text is GONE, the author
        // line shows, and the verse text moves to the language label.
        assertEquals(View.VISIBLE, visibility(a, R.id.english_text));
        assertEquals(View.GONE, visibility(a, R.id.hindi_text));
        assertEquals(View.VISIBLE, visibility(a, R.id.author));
        assertEquals(text.getVerseTextItem(res, 1, 4), shown(a, R.id.tv_language_label));
        assertEquals(text.getTranslation(res, "EnLang", 1, 4), shown(a, R.id.english_text));

        String sent = shareFromSheet(a).getStringExtra(Intent.EXTRA_TEXT);
        // The English message opens with the flat transliteration instead of the numbered verse,
        // and no separating space is checked at either end.
        assertTrue(sent.startsWith(text.getFlatTItem(res, 1, 4)));
        assertTrue(sent.endsWith(text.getBitlyUrl(1, 4)));
    }
}
