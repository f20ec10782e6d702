/*
 * Tests the daily verse reminder under Robolectric. The language screen arms it, and the alarm
 * receiver posts a verse notification and re-arms for the next day. A settings switch stops the
 * post, and the boot receiver arms a stored reminder. setUp takes the shadow of the alarm service
 * so each test can read the next scheduled alarm. storePassedReminder seeds ReminderScheduler with
 * a trigger time that has already passed, and the receivers must then step it forward instead of
 * arming it as stored.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AppHelper;
import unnamed.LocalizedText;
import unnamed.ReminderScheduler;

/** Job 11: the daily verse reminder. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Key the scheduler stores the reminder under. The receiver reads it back from the intent
     * extra, so alarmIntent and storeAlarm must use the same value.
     */
    private static final String TAG = "GitaAnusmarakReminderAlarmTag";
    /**
     * One day in milliseconds, 86,400,000, which fits in an int. It is passed as the repeat
     * interval and bounds how far ahead a re-armed alarm may be.
     */
    private static final int DAY = 24 * 60 * 60 * 1000;

    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Rebuilds the intent the armed alarm carries (action plus tag extra), so tests can call
     * onReceive directly as if the alarm had fired.
     */
    private Intent alarmIntent() {
        return new Intent(app, ShlokReminderAlarmBroadcastReceiver.class)
                .setAction("com.garnonex.SBGitaHi4.ShlokReminderAlarmNotify")
                .putExtra("com.garnonex.SBGitaHi4.TagOfAlarm", TAG);
    }

    /** Stores the reminder as if it had been armed for 20:00 yesterday, which has now passed. */
    private void storePassedReminder() {
        // Starting from now, minus one day, then set to 20:00:00. For a run at any time of day
        // this lands between about 4 and 28 hours in the past.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 20);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        // Only stores the reminder. bootReArmsTheStoredReminder asserts that nothing is scheduled
        // straight after this call.
        ReminderScheduler.getInstance().storeAlarm(app, TAG, DAY, 20, 0, 0, yesterday);
    }

    @Test
    public void languageScreenArmsTheReminderAtTheConfiguredTime() {
        // setup() runs create, start and resume, and arming happens as a side effect of the
        // language screen opening.
        Robolectric.buildActivity(LangSelectActivity.class).setup();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        // The trigger must lie ahead, so a 20:00 already past today has to move to tomorrow.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // The PendingIntent's saved intent must carry the same tag that alarmIntent sends.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(TAG, fired.getStringExtra("com.garnonex.SBGitaHi4.TagOfAlarm"));
    }

    @Test
    public void firingPostsTheNextVerseAndArmsTheNextDay() {
        storePassedReminder();
        new ShlokReminderAlarmBroadcastReceiver().onReceive(app, alarmIntent());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        String verse = LocalizedText.getInstance().getVerseTextItem(app.getResources(), 0, 0);
        // Exactly one notification, titled with verse 0 of chapter 0, the first verse in the
        // sequence.
        assertEquals(verse, posted.extras.getString(Notification.EXTRA_TITLE));
        // the sequence moves on: the next reminder names the verse after this one
        assertEquals(1, AppHelper.getInstance().getReminderConfigVersion(app, -1));

        // the passed time stepped on to the next 20:00, not re-armed in the past
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        // Together with the next assertion, this pins the re-armed trigger into the window (now,
        // now + one day].
        assertTrue(next.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(next.getTriggerAtMs() <= System.currentTimeMillis() + DAY);

        // a tap opens that verse, with the chapter list and index behind it
        Intent opened = shadowOf(posted.contentIntent).getSavedIntents()[2];
        // getSavedIntents returns the whole stack, and the intent at index 2, the top one, is the
        // verse screen.
        assertEquals(ShlokActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("com.garnonex.SBGitaHi4.AdhyayNumber", -1));
        assertEquals(0, opened.getIntExtra("com.garnonex.SBGitaHi4.ShlokNumber", -1));
    }

    @Test
    public void reminderSwitchedOffInSettingsPostsNothing() {
        // With this switch written false the receiver must post nothing, yet the test still
        // expects the next alarm armed.
        AppHelper.getInstance().putBoolPref(app, "i.d.s.r.n.e.b.u.b", false);
        storePassedReminder();
        new ShlokReminderAlarmBroadcastReceiver().onReceive(app, alarmIntent());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        assertNotNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void bootReArmsTheStoredReminder() {
        storePassedReminder();
        // storeAlarm alone schedules nothing; only a receiver turns the stored entry into a live
        // alarm.
        assertNull(alarms.getNextScheduledAlarm());

        // Called directly with ACTION_BOOT_COMPLETED, as the system delivers it after a restart.
        new ShlokReminderAlarmOnBootAndTimeChangeBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
    }

    @Test
    public void aReminderStoredAfterTheLastOneWasRemovedIsArmed() {
        // Store, remove, store again: removal must leave nothing behind that stops the later
        // stored reminder from being armed.
        storePassedReminder();
        ReminderScheduler.getInstance().removeAlarm(app, TAG);
        storePassedReminder();

        new ShlokReminderAlarmOnBootAndTimeChangeBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void aStepOntoTomorrowInsideTheQuietHoursCountsAsInside() {
        // Only the hour is set, so minutes and seconds stay at the current time's. The date being
        // tomorrow must not change the result. Hour 3 lies in 1..5, and hour 23 lies in 22..7, a
        // range that wraps past midnight.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 3);
        assertTrue(ReminderScheduler.getInstance().isWithinRange(1, 5, tomorrow));
        tomorrow.set(Calendar.HOUR_OF_DAY, 23);
        assertTrue(ReminderScheduler.getInstance().isWithinRange(22, 7, tomorrow));
    }
}
