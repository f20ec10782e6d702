/*
 * Drives the two home-screen widget providers directly through onReceive, onEnabled and
 * onDisabled. ShadowAppWidgetManager holds the applied views, and WidgetDbAdapter holds one row
 * per widget with its position. Each update broadcast moves a widget one verse on, crossing
 * chapter ends and wrapping after the last verse. onEnabled arms a repeating half-day alarm that
 * sends the update action, and onDisabled removes that provider's rows and only its own alarm.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppHelper;
import unnamed.LocalizedText;
import unnamed.ShlokData;
import unnamed.WidgetDbAdapter;

/** Job 12: the Hindi and Sanskrit home-screen widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * The update action, sent both by the armed alarm and by the tests.
     */
    private static final String UPDATE = "com.garnonex.SBGitaHi4.ShlokAppWidgetUpdate";

    private Application app;
    private ShadowAppWidgetManager widgets;
    private LocalizedText text;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        text = LocalizedText.getInstance();
    }

    /**
     * Reads the text from the view the provider last applied for this widget id.
     */
    private String shown(int widgetId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.appwidget_text)).getText().toString();
    }

    @Test
    public void hindiWidgetMovesOneVerseOnAtEachUpdateAndOpensIt() {
        HindiShlokAppWidgetProvider provider = new HindiShlokAppWidgetProvider();
        int id = widgets.createWidget(HindiShlokAppWidgetProvider.class, R.layout.widget_layout);

        // The first update shows verse (0, 0); after the second update, the shown text must start
        // with verse (0, 1).
        provider.onReceive(app, new Intent(UPDATE));
        assertTrue(shown(id).startsWith(text.getTItem(app.getResources(), 0, 0) + " "));
        provider.onReceive(app, new Intent(UPDATE));
        assertTrue(shown(id).startsWith(text.getTItem(app.getResources(), 0, 1) + " "));
        // The text ends with the verse range in Devanagari digits.
        assertTrue(shown(id).endsWith(text.toDevanagariDigits(text.formatVerseRange("\u0965", 0, 1))));

        // with the EULA accepted a tap opens the shown verse
        AppHelper.getInstance().putBoolPref(app, "eula.accepted", true);
        // The third update moves to (0, 2), and a tap on the widget body must open that same
        // verse.
        provider.onReceive(app, new Intent(UPDATE));
        widgets.getViewFor(id).findViewById(R.id.linearLayoutAppWidgetShlok).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ShlokActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("com.garnonex.SBGitaHi4.AdhyayNumber", -1));
        assertEquals(2, opened.getIntExtra("com.garnonex.SBGitaHi4.ShlokNumber", -1));
    }

    @Test
    public void chapterEndGoesToTheNextChapterAndTheLastVerseBackToTheFirst() {
        SanskritShlokAppWidgetProvider provider = new SanskritShlokAppWidgetProvider();
        int id = widgets.createWidget(SanskritShlokAppWidgetProvider.class, R.layout.widget_layout);
        provider.onReceive(app, new Intent(UPDATE));
        WidgetDbAdapter db = new WidgetDbAdapter(app);
        // The row key from getWidget is what updateWidget takes to overwrite this widget's stored
        // position.
        int row = db.getWidget(id, 0).getId();

        // Places the widget at the end of the first chapter, which has 47 verses, so the next
        // update crosses into chapter index 1, verse 0.
        db.updateWidget(row, 47, 1, 47, id, 0);
        provider.onReceive(app, new Intent(UPDATE));
        // The Sanskrit widget shows only the number item plus a trailing space, so this is an
        // exact match.
        assertEquals(text.getNumberItem(app.getResources(), 1, 0) + " ", shown(id));

        // Puts the position on the last verse of the book. The next update wraps to (0, 0) and
        // resets the stored count to 1.
        db.updateWidget(row, ShlokData.getInstance().getTotalShlokCount(), 18, 78, id, 0);
        provider.onReceive(app, new Intent(UPDATE));
        assertEquals(text.getNumberItem(app.getResources(), 0, 0) + " ", shown(id));
        assertEquals(1, db.getWidget(id, 0).getShlokCount());
    }

    @Test
    public void firstWidgetArmsTheUpdateAlarmAndTheLastOneCancelsIt() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        HindiShlokAppWidgetProvider provider = new HindiShlokAppWidgetProvider();
        int id = widgets.createWidget(HindiShlokAppWidgetProvider.class, R.layout.widget_layout);

        provider.onEnabled(app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm repeats every half day and carries the update action.
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());
        assertEquals(UPDATE, shadowOf(alarm.operation).getSavedIntent().getAction());

        // An update first creates the widget's row, so onDisabled has a row to delete.
        provider.onReceive(app, new Intent(UPDATE));
        provider.onDisabled(app);
        assertNull(alarms.getNextScheduledAlarm());
        // getWidget returns null once the row is gone.
        assertNull(new WidgetDbAdapter(app).getWidget(id, 0));
    }

    @Test
    public void removingTheLastHindiWidgetLeavesTheSanskritAlarmAndRows() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        HindiShlokAppWidgetProvider hindi = new HindiShlokAppWidgetProvider();
        SanskritShlokAppWidgetProvider sanskrit = new SanskritShlokAppWidgetProvider();
        int hindiId = widgets.createWidget(HindiShlokAppWidgetProvider.class, R.layout.widget_layout);
        int sanskritId = widgets.createWidget(SanskritShlokAppWidgetProvider.class, R.layout.widget_layout);
        hindi.onEnabled(app);
        sanskrit.onEnabled(app);
        hindi.onReceive(app, new Intent(UPDATE));
        sanskrit.onReceive(app, new Intent(UPDATE));

        // moving one widget on stamps only its own row
        WidgetDbAdapter db = new WidgetDbAdapter(app);
        // Direct SQL stamps every row with a known old date, so any later rewrite shows up.
        db.openDb();
        db.database.execSQL("UPDATE widget1 SET last_update_date = '2000-01-01 00:00:00'");
        db.closeDb();
        // Only the Hindi provider updates. The Sanskrit row keeps the old stamp, so an update
        // writes only its own widget's row.
        hindi.onReceive(app, new Intent(UPDATE));
        db.openDb();
        Cursor sanskritRow = db.database.rawQuery("SELECT last_update_date FROM widget1 WHERE app_widget_id = ?", new String[]{"" + sanskritId});
        sanskritRow.moveToFirst();
        assertEquals("2000-01-01 00:00:00", sanskritRow.getString(0));
        sanskritRow.close();
        db.closeDb();

        // Disabling the Hindi provider must leave the Sanskrit row in place, and the alarm still
        // scheduled must target the Sanskrit provider class.
        hindi.onDisabled(app);
        assertNull(db.getWidget(hindiId, 0));
        assertNotNull(db.getWidget(sanskritId, 0));
        ShadowAlarmManager.ScheduledAlarm left = alarms.getNextScheduledAlarm();
        assertEquals(SanskritShlokAppWidgetProvider.class.getName(), shadowOf(left.operation).getSavedIntent().getComponent().getClassName());
    }
}
