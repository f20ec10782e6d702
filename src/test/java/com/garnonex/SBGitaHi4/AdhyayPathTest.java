/*
 * Drives the chapter path under Robolectric. Each test marks the EULA accepted, clicks the
 * language screen's Hindi button and builds the chapter screen from the intent that click starts.
 * It then clicks rows, drawer items, the FAB or the settings menu and checks the next started
 * intent. assertOpens checks the target class and the chapter, verse and language extras of a
 * verse launch. Bookmarks and the last-read verse are seeded into the widget database and
 * AppHelper preferences before the click that reads them.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppHelper;
import unnamed.WidgetDbAdapter;

/** Jobs 4 and 5: the chapter screen (AdhyayActivity) and a chapter's verse index (AnukramanikaActivity). */
@RunWith(RobolectricTestRunner.class)
public class AdhyayPathTest {
    /**
     * Every intent extra key the screens exchange is this prefix plus a suffix, such as
     * "AdhyayNumber".
     */
    private static final String X = "com.garnonex.SBGitaHi4.";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Accepting the EULA first makes the language screen skip StartActivity and start
        // AdhyayActivity directly, as openChapters asserts.
        AppHelper.getInstance().putBoolPref(app, "eula.accepted", true);
    }

    /** The language screen's Hindi button, with the EULA accepted, opens the chapter screen. */
    private AdhyayActivity openChapters() {
        LangSelectActivity lang = Robolectric.buildActivity(LangSelectActivity.class).setup().get();
        lang.findViewById(R.id.hiLangButton).performClick();
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is passed to buildActivity and the chapter screen sees the same extras.
        Intent next = shadowOf(lang).getNextStartedActivity();
        assertEquals(AdhyayActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AdhyayActivity.class, next).setup().get();
    }

    private static void assertOpens(Intent started, Class<?> screen, int adhyay, int shlok) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check, instead of passing as 0.
        assertEquals(adhyay, started.getIntExtra(X + "AdhyayNumber", -1));
        assertEquals(shlok, started.getIntExtra(X + "ShlokNumber", -1));
        // The language is fixed at "HiLang" because every caller starts from the Hindi button.
        assertEquals("HiLang", started.getStringExtra(X + "LangSelection"));
    }

    @Test
    public void chapterListOpensItsIndexAndTheIndexOpensAVerse() {
        AdhyayActivity chapters = openChapters();
        RecyclerView rows = chapters.findViewById(R.id.recycler_view_adhyay);
        // Robolectric lays out all rows at once, so the child count equals the number of chapters,
        // 18.
        assertEquals(18, rows.getChildCount());
        String firstTitle = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        assertTrue(firstTitle.length() > 0);

        // The third row arrives as AdhyayNumber 2, so chapter numbers in extras are 0-based.
        rows.getChildAt(2).performClick();
        Intent index = shadowOf(chapters).getNextStartedActivity();
        assertEquals(AnukramanikaActivity.class.getName(), index.getComponent().getClassName());
        assertEquals(2, index.getIntExtra(X + "AdhyayNumber", -1));
        assertEquals("HiLang", index.getStringExtra(X + "LangSelection"));

        // This intent is built by hand for chapter 0, not taken from the index intent, so the 47
        // rows below are chapter 0's verses.
        AnukramanikaActivity verses = Robolectric.buildActivity(AnukramanikaActivity.class,
                new Intent(app, AnukramanikaActivity.class).putExtra(X + "AdhyayNumber", 0)
                        .putExtra(X + "LangSelection", "HiLang")).setup().get();
        RecyclerView verseRows = verses.findViewById(R.id.anukramanikaLinearLayout);
        assertEquals(47, verseRows.getChildCount());
        // Row 4 opens verse 4: the row position is passed on unchanged.
        verseRows.getChildAt(4).performClick();
        assertOpens(shadowOf(verses).getNextStartedActivity(), ShlokActivity.class, 0, 4);
    }

    @Test
    public void savedBookmarkShowsInTheDrawerAndOpensItsVerse() {
        // Stores a bookmark for chapter 2, verse 9, in "HiLang"; the last argument is passed as 0.
        new WidgetDbAdapter(app).insertVerse(2, 9, "HiLang", 0);
        AdhyayActivity chapters = openChapters();

        ListView drawerList = chapters.drawer.drawerView.findViewById(R.id.materialize_drawer_list);
        // the bookmark section header, then the one bookmark, labelled "3-10"
        assertEquals(2, drawerList.getAdapter().getCount());
        String label = drawerList.getAdapter().getItem(1).toString();
        // The stored 0-based pair 2, 9 is shown as "3-10", with one added to each number.
        assertTrue(label, label.endsWith(" / 3-10"));

        // Opening the drawer first lets the item click run as it would for a user's tap.
        chapters.drawer.openDrawer();
        drawerList.performItemClick(drawerList.getAdapter().getView(1, null, drawerList), 1, 1);
        Intent opened = shadowOf(chapters).getNextStartedActivity();
        assertOpens(opened, ShlokActivity.class, 2, 9);
        // This extra's value equals its own key suffix, and it marks a launch that came from a
        // bookmark.
        assertEquals("PrashthChinhClicked", opened.getStringExtra(X + "PrashthChinhClicked"));

        // the header opens nothing
        drawerList.performItemClick(drawerList.getAdapter().getView(0, null, drawerList), 0, 0);
        // Clicking the header (position 0) leaves the started-activity queue empty.
        assertNull(shadowOf(chapters).getNextStartedActivity());
    }

    @Test
    public void fabReopensTheLastReadVerseOrTheFirstAfterItsNotice() {
        AdhyayActivity chapters = openChapters();

        // nothing read yet: a notice first, then the first verse once it is gone
        chapters.findViewById(R.id.fab_restore_adhyay).performClick();
        assertNull(shadowOf(chapters).getNextStartedActivity());
        // Advancing the main looper by four seconds lets the launch that is delayed behind the
        // notice run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertOpens(shadowOf(chapters).getNextStartedActivity(), ShlokActivity.class, 0, 0);

        // getAsKey turns chapter 5, verse 20 into the last-read key that the FAB reads back.
        AppHelper.getInstance().saveLastReadAdhyayShlok(chapters, chapters.settings.getAsKey(5, 20));
        chapters.findViewById(R.id.fab_restore_adhyay).performClick();
        Intent opened = shadowOf(chapters).getNextStartedActivity();
        assertOpens(opened, ShlokActivity.class, 5, 20);
        assertEquals("LastReadAdhyayShlokFABClicked", opened.getStringExtra(X + "LastReadAdhyayShlokFABClicked"));

        // a stored verse past the chapter's end falls back to its first verse
        AppHelper.getInstance().saveLastReadAdhyayShlok(chapters, chapters.settings.getAsKey(0, 47));
        chapters.findViewById(R.id.fab_restore_adhyay).performClick();
        assertOpens(shadowOf(chapters).getNextStartedActivity(), ShlokActivity.class, 0, 0);
    }

    @Test
    public void settingsItemOpensSettingsWithTheRemoteReminderFlag() {
        AdhyayActivity chapters = openChapters();
        assertTrue(shadowOf(chapters).clickMenuItem(R.id.action_settings));
        Intent settings = shadowOf(chapters).getNextStartedActivity();
        assertEquals(SamayojanPreferenceActivity.class.getName(), settings.getComponent().getClassName());
        // The default here is false, so a true result shows the settings screen was sent the flag
        // set.
        assertTrue(settings.getBooleanExtra(X + "IsDailyShlokReminderNotificationEnabledBool", false));
    }
}
