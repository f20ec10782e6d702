/*
 * Stores reminder alarms as JSON in preferences and arms them with AlarmManager. The set under
 * "t.o.a.s.s" lists the tags, and each tag's details sit under alarmKey(tag). scheduleAlarmAt
 * moves a start time past now, calls storeAlarm, then calls refreshAlarms. refreshAlarms first
 * re-advances every stored alarm through refreshAlarm, then has scheduleNextAlarm arm the earliest
 * repeating alarm and every one-time alarm. An interval of -1 marks a one-time alarm, which is
 * never advanced.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.garnonex.SBGitaHi4.ShlokReminderAlarmBroadcastReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReminderScheduler {
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    public static final ReminderScheduler instance = new ReminderScheduler();

    public AppHelper prefs;
    public LocalizedText tagConstants;
    /**
     * Used only to format times in log messages.
     */
    public final SimpleDateFormat dateFormat;

    public static synchronized ReminderScheduler getInstance() {
        return instance;
    }

    public ReminderScheduler() {
        prefs = AppHelper.getInstance();
        tagConstants = LocalizedText.getInstance();

        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS");
    }

    // Region: Supporting Methods
    public final Calendar makeCalendar(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, int second) {
        // The clock fields are set first on today's date, then year, month and day replace the
        // date; month is zero-based as in Calendar, so 0 is January.
        Calendar c = calendarAtTime(hourOfDay, minute, second);

        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        return c;
    }

    public final Calendar calendarAtTime(int hourOfDay, int minute, int second) {
        // Starts from the current date and time in the default zone and overwrites the clock
        // fields with milliseconds set to zero, so the result can lie before now.
        Calendar c = now();

        setTime(c, hourOfDay, minute, second, 0);

        return c;
    }

    public final String alarmKey(String tag) {
        // storeAlarm, refreshAlarm, scheduleNextAlarm and removeAlarm all derive a tag's details
        // key through this method, so they stay in agreement.
        return "a.d.i.j.o.t.o.a_" + tag;
    }

    public final Calendar now() {
        return Calendar.getInstance();
    }

    public static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static GregorianCalendar getCurrentTime() {
        return new GregorianCalendar();
    }

    /**
     * The next half-day boundary, noon or midnight, at which the 12-hour widget updates line up.
     */
    public static GregorianCalendar getNextUpdateTime() {
        GregorianCalendar next = getCurrentTime();
        // Before noon the offset from today's midnight is 12 hours, otherwise 24: at 09:30 this
        // gives 12:00 today, and at 12:00 or 15:00 it gives 00:00 tomorrow.
        int hour = next.get(Calendar.HOUR_OF_DAY) < 12 ? 12 : 24;
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Adding hours after clearing the clock fields lets Calendar roll over into the next day
        // in the 24-hour case.
        next.add(Calendar.HOUR_OF_DAY, hour);
        return next;
    }

    public final int requestCode(String tag) {
        // The PendingIntent request code comes from the tag, so tags that map to different ints
        // get separate pending intents.
        return prefs.stringToInt(tag);
    }

    public final Intent createAlarmIntent(Context context, String tag) {
        Intent intent = null;

        // Only the tag from getTag, compared ignoring case, gets an intent aimed at the reminder
        // broadcast receiver; for any other tag this returns null and scheduleAlarm arms nothing.
        if (tag.equalsIgnoreCase(getTag())) {
            intent = new Intent(context, ShlokReminderAlarmBroadcastReceiver.class);
            intent.putExtra("com.garnonex.SBGitaHi4.TagOfAlarm", tag);

            intent.setAction("com.garnonex.SBGitaHi4.ShlokReminderAlarmNotify");
        }

        return intent;
    }

    public final Set<String> getTagSet(Context context) {
        // Falls back to a new empty HashSet when no tag set is stored.
        return prefs.getStringSetPref(context, "t.o.a.s.s", new HashSet<>());
    }
    // End Region: Supporting Methods

    public void onBootCompleted(Context context) {
        // Alarms set with AlarmManager do not survive a reboot, so stored details are advanced and
        // the next alarm is armed again.
        refreshAlarms(context);
    }

    public void onAppUpdated(Context context) {
        refreshAlarms(context);
    }

    public boolean isOneTimeAlarm(String tag) {
        // Any tag that contains "OneTimeAlarm" anywhere counts; null gives false.
        return tag != null && tag.contains(oneTimeTag());
    }

    public final boolean isInWindow(Calendar calendar, UserSettings activitySettings) {
        // The window's start and end hours come from the remote settings.
        return isWithinRange(prefs.getReminderDndHourFrom(activitySettings), prefs.getReminderDndHourUntil(activitySettings), calendar);
    }

    /**
     * Both bounds fall on the target's date, and both comparisons are strict, so a target exactly
     * on a bound hour is outside. For example, with from 22 and to 6, a target of 23:00 moves to to
     * 06:00 the next day, and a target of 03:00 moves from to 22:00 the day before; both targets
     * are inside. Equal hours give an empty range.
     */
    public final boolean isWithinRange(int fromHourOfDay, int toHourOfDay, Calendar target) {
        // Cloning leaves the target unchanged and puts both bounds on the target's date and time
        // zone.
        Calendar from = setTime((Calendar) target.clone(), fromHourOfDay, 0, 0, 0);
        Calendar to = setTime((Calendar) target.clone(), toHourOfDay, 0, 0, 0);

        // A to hour earlier than the from hour means the window crosses midnight.
        if (to.before(from)) {
            // The hour range wraps past midnight, so move one of its bounds by a day to match
            // the cycle the target time falls in.

            if (target.after(to)) {
                to.add(Calendar.DAY_OF_MONTH, 1);
            }
            else {
                from.add(Calendar.DAY_OF_MONTH, -1);
            }
        }

        return (target.after(from) && target.before(to));
    }

    public final void refreshAllAlarms(Context context) {
        Set<String> tagSet = getTagSet(context);

        // Each tag is refreshed on its own, so malformed details for one tag are logged without
        // stopping the others.
        for (String tagOfAlarm : tagSet) {
            refreshAlarm(context, tagOfAlarm);
        }
    }

    public final void refreshAlarm(Context context, String tagOfAlarm)
    {
        final String alarmKey = alarmKey(tagOfAlarm);
        // A tag listed in the set but with no stored details is skipped silently.
        final String alarmDetailJson = prefs.getStringPref(context, alarmKey, null);
        UserSettings actSet = prefs.getRemoteConfig();

        if (alarmDetailJson != null)
        {
            try
            {
                final Calendar currentTime = now();
                JSONObject alarmDetails = new JSONObject(alarmDetailJson);
                // optInt supplies remote-config defaults for missing keys and today's date for a
                // missing date, so partial details still yield a time.
                int alarmInterval = prefs.optInt(alarmDetails, "AlarmIntervalJsonKey", prefs.getReminderMinInterval(actSet));

                int year = prefs.optInt(alarmDetails, "AlarmYearJsonKey", currentTime.get(Calendar.YEAR));
                int month = prefs.optInt(alarmDetails, "AlarmMonthJsonKey", currentTime.get(Calendar.MONTH));
                int day = prefs.optInt(alarmDetails, "AlarmDayOfMonthJsonKey", currentTime.get(Calendar.DAY_OF_MONTH));

                int defaultHour = prefs.optInt(alarmDetails, "AlarmDefaultHourOfDayJsonKey", prefs.getReminderDefaultHour(actSet));
                int defaultMinute = prefs.optInt(alarmDetails, "AlarmDefaultMinuteJsonKey", prefs.getReminderDefaultMinute(actSet));
                int defaultSecond = prefs.optInt(alarmDetails, "AlarmDefaultSecondJsonKey", prefs.getReminderDefaultSecond(actSet));

                int hour = prefs.optInt(alarmDetails, "AlarmHourOfDayJsonKey", prefs.getReminderHour(actSet));
                int minute = prefs.optInt(alarmDetails, "AlarmMinuteJsonKey", prefs.getReminderMinute(actSet));
                int second = prefs.optInt(alarmDetails, "AlarmSecondJsonKey", prefs.getReminderSecond(actSet));

                Calendar alarmTime = makeCalendar(year, month, day, hour, minute, second);

                // One-time alarms, with interval -1, keep their stored time even when it is
                // already past.
                if (alarmInterval != -1) {
                    // Resets currentTime to the moment just before the loop, after the JSON
                    // parsing.
                    currentTime.setTimeInMillis(now().getTimeInMillis());

                    boolean updatedAlarm = true;
                    // Steps the alarm forward one interval in milliseconds until it is no longer
                    // before now; a step that lands in the do-not-disturb window is pulled to the
                    // default time on that date, plus a day if that is past. Example: interval
                    // 3600000, alarm 21:30, now 21:45, window 22 to 6, default 08:00; one step
                    // gives 22:30, inside the window, so it becomes 08:00 today, which is past,
                    // then 08:00 tomorrow, and the loop stops.
                    while (updatedAlarm) {
                        updatedAlarm = false;

                        if (alarmTime.before(currentTime)) {
                            alarmTime.setTimeInMillis(alarmTime.getTimeInMillis() + alarmInterval);
                            updatedAlarm = true;

                            if (isInWindow(alarmTime, actSet)) {
                                setTime(alarmTime, defaultHour, defaultMinute, defaultSecond, 0);

                                if (alarmTime.before(currentTime)) {
                                    alarmTime.add(Calendar.DATE, 1);
                                }
                            }
                        }
                    }
                }

                prefs.log("Refresh alarm " + alarmInterval + " == " + dateFormat.format(alarmTime.getTime()) + " == " + alarmTime.getTimeInMillis());

                // Rewrites the details with the advanced time; the tag is added to the set again,
                // which a set keeps only once.
                storeAlarm(context, tagOfAlarm, alarmInterval, defaultHour, defaultMinute, defaultSecond, alarmTime);
            }
            catch (JSONException ex)
            {
                prefs.logError("AlarmHelper::RefreshDateTimeCalendarOfTagOfAlarm Alarm details JSON exception", ex);

                prefs.recordException(ex);
            }
        }
    }

    public void refreshAlarms(Context context) {
        // Refreshing first lets scheduleNextAlarm read the advanced times rather than times
        // already past.
        refreshAllAlarms(context);
        scheduleNextAlarm(context);
    }

    public void removeAlarm(Context context, String tag) {
        prefs.log("Remove alarm details");

        Set<String> storedSet = getTagSet(context);

        for (String existing : storedSet) {
            // break follows straight after the removal, so the loop's iterator is not advanced
            // after the set changes. The tag set entry and the details key are removed together so
            // they stay in step.
            if (tag.equals(existing)) {
                storedSet.remove(tag);
                prefs.putStringSetPref(context, "t.o.a.s.s", storedSet);

                prefs.removePref(context, alarmKey(existing));

                break;
            }
        }
    }

    public final boolean scheduleAlarm(Context context, String tag, Calendar c)
    {
        Intent intent = null;

        // A null or empty tag gets no intent.
        if (tag != null && tag.length() > 0) {
            intent = createAlarmIntent(context, tag);
        }

        boolean scheduled = false;

        if (intent != null) {
            // FLAG_UPDATE_CURRENT updates the extras of an existing pending intent with the same
            // request code, and setting an alarm with a matching pending intent replaces the
            // earlier one, so each tag keeps at most one armed alarm.
            PendingIntent bcIntent = PendingIntent.getBroadcast(context, requestCode(tag), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            if (bcIntent != null) {
                AlarmManager alarmManager = getAlarmManager(context);
                int platformVersion = Build.VERSION.SDK_INT;

                if (platformVersion >= 23) {
                    // Fires even while the device is in Doze mode.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), bcIntent);
                }
                else if (platformVersion >= 19) {
                    // From API 19 plain set may be deferred and batched, so setExact keeps the
                    // exact time.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), bcIntent);
                }
                else {
                    // Below API 19 set already fires at the given time.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), bcIntent);
                }

                prefs.log("Schedule alarm " + dateFormat.format(c.getTime()) + " == " + c.getTimeInMillis());
            }

            // Reports true whenever an intent was built, even if getBroadcast returned null.
            scheduled = true;
        }

        return scheduled;
    }

    public final void scheduleNextAlarm(Context context)
    {
        Set<String> tagsOfAlarmsSet = getTagSet(context);
        ArrayList<AlarmEntry> entries = new ArrayList<>();

        for (String tagOfAlarm : tagsOfAlarmsSet) {
            final String alarmKey = alarmKey(tagOfAlarm);
            final String alarmDetailJson = prefs.getStringPref(context, alarmKey, null);

            if (alarmDetailJson != null) {
                try {
                    JSONObject alarmDetails = new JSONObject(alarmDetailJson);
                    // getInt throws JSONException on a missing key, unlike optInt in refreshAlarm,
                    // so details missing any field are logged and that tag is skipped here.
                    int alarmInterval = alarmDetails.getInt("AlarmIntervalJsonKey");

                    int year = alarmDetails.getInt("AlarmYearJsonKey");
                    int month = alarmDetails.getInt("AlarmMonthJsonKey");
                    int day = alarmDetails.getInt("AlarmDayOfMonthJsonKey");

                    int hour = alarmDetails.getInt("AlarmHourOfDayJsonKey");
                    int minute = alarmDetails.getInt("AlarmMinuteJsonKey");
                    int second = alarmDetails.getInt("AlarmSecondJsonKey");

                    Calendar alarmTime = makeCalendar(year, month, day, hour, minute, second);

                    // Repeating alarms are only collected here, while each one-time alarm is armed
                    // at once.
                    if (alarmInterval != -1) {
                        AlarmEntry entry = new AlarmEntry();
                        entry.tag = tagOfAlarm;
                        entry.timeMillis = alarmTime.getTimeInMillis();

                        entries.add(entry);
                    }
                    else {
                        // Schedule one time alarm.
                        scheduleAlarm(context, tagOfAlarm, alarmTime);
                    }
                }
                catch (JSONException ex) {
                    prefs.logError("AlarmHelper::ScheduleNextAlarm Alarm details JSON exception", ex);

                    prefs.recordException(ex);
                }
            }
        }

        if (entries.size() > 0) {
            // Sorting by time in ascending order puts the earliest repeating alarm first.
            Collections.sort(entries, new Comparator<AlarmEntry>() {
                @Override
                public int compare(AlarmEntry first, AlarmEntry second) {
                    return Long.compare(first.timeMillis, second.timeMillis);
                }
            });

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(entries.get(0).timeMillis);

            // Only the earliest repeating alarm is armed; the other repeating entries are not
            // armed by this call.
            scheduleAlarm(context, entries.get(0).tag, cal);
        }
    }

    public void schedulePeriodicAlarm(AppCompatActivity activity, String tagOfAlarm, int alarmInterval, int defaultHourOfDay, int defaultMinute, int defaultSecond, int hourOfDay, int minute, int second)
    {
        // Starts from today's date at the given clock time; scheduleAlarmAt moves it forward if it
        // is already past.
        Calendar calForIntent = calendarAtTime(hourOfDay, minute, second);

        prefs.log("Schedule periodic alarm " + alarmInterval + " == " + dateFormat.format(calForIntent.getTime()) + " == " + calForIntent.getTimeInMillis());

        // Only year, month and day are read from calForIntent, and the clock fields are passed on
        // separately.
        scheduleAlarmAt(activity, tagOfAlarm, alarmInterval, calForIntent.get(Calendar.YEAR), calForIntent.get(Calendar.MONTH), calForIntent.get(Calendar.DAY_OF_MONTH), defaultHourOfDay, defaultMinute, defaultSecond, hourOfDay, minute, second);
    }

    public final void scheduleAlarmAt(AppCompatActivity activity, String tagOfAlarm, int alarmInterval, int year, int month, int day, int defaultHourOfDay, int defaultMinute, int defaultSecond, int hourOfDay, int minute, int second)
    {
        Calendar alarmTime = makeCalendar(year, month, day, hourOfDay, minute, second);

        if (alarmInterval != -1) {
            boolean updatedAlarmTime = true;
            Calendar currentTime = now();
            while (updatedAlarmTime) {
                updatedAlarmTime = false;

                // This loop does not check the do-not-disturb window. For example, interval
                // 86400000 with a start of 08:00 today and now at 10:00 gives 08:00 tomorrow.
                if (alarmTime.before(currentTime)) {
                    alarmTime.setTimeInMillis(alarmTime.getTimeInMillis() + alarmInterval);
                    updatedAlarmTime = true;
                }
            }
        }

        storeAlarm(activity, tagOfAlarm, alarmInterval, defaultHourOfDay, defaultMinute, defaultSecond, alarmTime);
        refreshAlarms(activity);
    }

    public final Calendar setTime(Calendar calendar, int hourOfDay, int minute, int second, int millisecond)
    {
        // Mutates the given calendar and returns that same instance, so callers may chain calls or
        // ignore the return value.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);

        return calendar;
    }

    public final void storeAlarm(Context context, String tagOfAlarm, int alarmInterval, int defaultHour, int defaultMinute, int defaultSecond, Calendar alarmTime)
    {
        // Either branch leaves a stored set that contains the tag; when no set exists yet a new
        // one is started.
        if (prefs.hasPref(context, "t.o.a.s.s")) {
            Set<String> storedSet = getTagSet(context);
            storedSet.add(tagOfAlarm);
            prefs.putStringSetPref(context, "t.o.a.s.s", storedSet);
        }
        else {
            Set<String> storedSet = new HashSet<>();
            storedSet.add(tagOfAlarm);

            prefs.putStringSetPref(context, "t.o.a.s.s", storedSet);
        }

        // Stores the date and clock fields to the second, dropping milliseconds, and keeps the
        // default time so refreshAlarm can pull in-window times to it.
        JSONObject alarmDetails = new JSONObject();

        try
        {
            alarmDetails.put("AlarmIntervalJsonKey", alarmInterval);

            alarmDetails.put("AlarmYearJsonKey", alarmTime.get(Calendar.YEAR));
            alarmDetails.put("AlarmMonthJsonKey", alarmTime.get(Calendar.MONTH));
            alarmDetails.put("AlarmDayOfMonthJsonKey", alarmTime.get(Calendar.DAY_OF_MONTH));

            alarmDetails.put("AlarmDefaultHourOfDayJsonKey", defaultHour);
            alarmDetails.put("AlarmDefaultMinuteJsonKey", defaultMinute);
            alarmDetails.put("AlarmDefaultSecondJsonKey", defaultSecond);

            alarmDetails.put("AlarmHourOfDayJsonKey", alarmTime.get(Calendar.HOUR_OF_DAY));
            alarmDetails.put("AlarmMinuteJsonKey", alarmTime.get(Calendar.MINUTE));
            alarmDetails.put("AlarmSecondJsonKey", alarmTime.get(Calendar.SECOND));

            // The details are written after the tag set is updated, so a JSON failure leaves the
            // tag in the set without new details.
            prefs.putStringPref(context, alarmKey(tagOfAlarm), alarmDetails.toString());

            prefs.log("Store alarm " + alarmInterval + " == " + dateFormat.format(alarmTime.getTime()) + " == " + alarmTime.getTimeInMillis());
        }
        catch (JSONException ex) {
            prefs.logError("AlarmHelper::StoreAlarmToSharedPref Alarm details JSON exception", ex);

            prefs.recordException(ex);
        }
    }

    public String getTag()
    {
        // Only this tag gets an intent from createAlarmIntent.
        return "GitaAnusmarakReminderAlarmTag";
    }

    public final String oneTimeTag()
    {
        // isOneTimeAlarm matches this as a substring of a tag.
        return "OneTimeAlarm";
    }

    /**
     * Pairs a tag with its alarm time in epoch milliseconds so scheduleNextAlarm can sort
     * repeating alarms.
     */
    public static class AlarmEntry
    {
        public String tag;
        public long timeMillis;
    }
}
