package com.garnonex.SBGitaHi4;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.RemoteViews;

import java.util.GregorianCalendar;

import unnamed.AppHelper;
import unnamed.LocalizedText;
import unnamed.ShlokData;
import unnamed.ReminderScheduler;
import unnamed.WidgetDbAdapter;
import unnamed.WidgetInfo;

/**
 * Base provider for widgets that show one shlok and advance to the next one on every scheduled update.
 */
public abstract class ShlokAppWidgetProvider extends AppWidgetProvider {

    public abstract String getLangName();

    public abstract String getLangCode();

    public abstract Class<?> getWidgetClass();

    public abstract boolean showsShlokNumber();

    public abstract String getShlokText(Resources res, int adhyayIndex, int shlokIndex);

    /**
     * Opens the shlok directly if a language was already chosen, otherwise the start screen.
     */
    public final Intent createLaunchIntent(Context context) {
        // Without a stored language choice the tap goes to the start screen instead.
        return AppHelper.getInstance().isEulaAccepted(context) ? new Intent(context, ShlokActivity.class)
                : new Intent(context, StartActivity.class);
    }

    public final PendingIntent createUpdatePendingIntent(Context context) {
        LocalizedText appUtil = LocalizedText.getInstance();
        Intent updateIntent = new Intent(appUtil.getLabel2131821130(context));
        // Each provider arms and cancels its own alarm, addressed to its own receiver (from
        // Android 8 only an explicit intent reaches receivers declared in the manifest).
        updateIntent.setClass(context, getWidgetClass());
        // Request code 0 and no flags give the same PendingIntent each time, which lets onDisabled
        // cancel the alarm that onEnabled set.
        return PendingIntent.getBroadcast(context, 0, updateIntent, 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LocalizedText appUtil = LocalizedText.getInstance();
        String updateAction = appUtil.getLabel2131821130(context);
        // Other broadcasts, including standard widget updates, reach only the superclass; the
        // refresh runs only on the app's own update action.
        if (updateAction.equals(intent.getAction())) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName widgetComponentName = new ComponentName(context, getWidgetClass());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponentName);
            updateWidgets(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Standard update requests do not redraw; content changes only on the scheduled broadcast.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Called when the last widget of this provider is removed: stops its update alarm and deletes its stored widget rows.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        // Cancel the main update alarm
        AlarmManager alarmManager = ReminderScheduler.getAlarmManager(context);
        PendingIntent updatePendingIntent = createUpdatePendingIntent(context);
        alarmManager.cancel(updatePendingIntent);

        // remove the entries for the widgets
        WidgetDbAdapter dbHandler = new WidgetDbAdapter(context);
        // Only this provider's rows go; argument 0 matches the 0 passed to every getWidget,
        // updateWidget and insertWidget call in this class.
        dbHandler.deleteAllWidgets(getLangName(), 0);
    }

    /**
     * Called when the first widget is added: schedules the update broadcast every 12 hours and creates the database.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        final GregorianCalendar currentTime = ReminderScheduler.getCurrentTime();
        final GregorianCalendar targetTime = ReminderScheduler.getNextUpdateTime();
        // Delay to the next scheduled update time; it is added to System.currentTimeMillis()
        // below, so the first alarm lands on that time.
        long initialDelay = targetTime.getTimeInMillis() - currentTime.getTimeInMillis();

        // Setup the main update alarm
        final AlarmManager alarmManager = ReminderScheduler.getAlarmManager(context);
        PendingIntent updatePendingIntent = createUpdatePendingIntent(context);

        // RTC_WAKEUP wakes the device; after the first update it repeats every 12 hours.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + initialDelay, AlarmManager.INTERVAL_HALF_DAY, updatePendingIntent);

        WidgetDbAdapter dbHelper = new WidgetDbAdapter(context);
        // Opening and closing once makes sure the widget database exists before the first update.
        dbHelper.openDb();
        dbHelper.closeDb();
    }

    /**
     * Moves each widget on by one shlok, or starts a new row at 1/1, then redraws it; adhyay,
     * shlok and widget numbers are stored 1-based.
     */
    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LocalizedText appUtil = LocalizedText.getInstance();
        int adhyayNumber, shlokNumber, rowId, shlokNumberLast, widgetNumber;
        WidgetDbAdapter dbHandler = new WidgetDbAdapter(context);
        for (int appWidgetId : appWidgetIds) {
            WidgetInfo widget = dbHandler.getWidget(appWidgetId, 0);
            if (widget != null) {
                // advance the stored widget to the next shlok
                adhyayNumber = widget.getAdhyayNo();
                shlokNumber = widget.getShlokNo();
                // getShlokCount takes a 0-based adhyay, hence the minus 1.
                shlokNumberLast = ShlokData.getInstance().getShlokCount(adhyayNumber - 1);
                rowId = widget.getId();
                widgetNumber = widget.getShlokCount();

                // widgetNumber is the running count over all shloks, so equalling the total means
                // the final shlok was shown.
                if (widgetNumber == ShlokData.getInstance().getTotalShlokCount()) {
                    // last shlok reached, start again from the first one
                    widgetNumber = 1;
                    adhyayNumber = 1;
                    shlokNumber = 1;
                    dbHandler.updateWidget(rowId, widgetNumber, adhyayNumber, shlokNumber, appWidgetId, 0);
                } else {
                    // A shlok number above shlokNumberLast matches neither branch, so the row is
                    // not updated and the same shlok is shown again.
                    if (shlokNumber < shlokNumberLast) {
                        // next shlok in the same adhyay
                        widgetNumber += 1;
                        shlokNumber += 1;
                        dbHandler.updateWidget(rowId, widgetNumber, adhyayNumber, shlokNumber, appWidgetId, 0);
                    } else if (shlokNumber == shlokNumberLast) {
                        // last shlok of the adhyay, continue with the first shlok of the next adhyay
                        widgetNumber += 1;
                        adhyayNumber += 1;
                        shlokNumber = 1;
                        dbHandler.updateWidget(rowId, widgetNumber, adhyayNumber, shlokNumber, appWidgetId, 0);
                    }
                }
            } else {
                // no record for this appWidgetId yet, start with the first shlok
                widgetNumber = 1;
                adhyayNumber = 1;
                shlokNumber = 1;
                dbHandler.insertWidget(widgetNumber, adhyayNumber, shlokNumber, appWidgetId, getLangName(), 0);
            }

            Resources res = context.getResources();
            // Stored numbers are 1-based, while the text lookups and intent extras use 0-based
            // indices.
            final String shlokSanskrit = getShlokText(res, adhyayNumber-1, shlokNumber-1);

            String authorText = "";
            String authorNumberDevanagari;
            String shlokNumDevanagari;

            if (showsShlokNumber()) {
                // For example, adhyay 2, shlok 5 becomes indices 1 and 4, which are formatted with
                // the "॥" separator and then turned into Devanagari digits.
                authorNumberDevanagari = appUtil.formatVerseRange("\u0965", adhyayNumber - 1, shlokNumber - 1);
                shlokNumDevanagari = appUtil.toDevanagariDigits(authorNumberDevanagari);
                authorText = shlokNumDevanagari;
            }

            Intent launchIntent = createLaunchIntent(context);
            launchIntent.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", adhyayNumber - 1);
            launchIntent.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", shlokNumber - 1);
            launchIntent.putExtra("com.garnonex.SBGitaHi4.LangSelection", getLangCode());
            launchIntent.putExtra("com.garnonex.SBGitaHi4.ShlokWidgetClicked", "ShlokWidgetClicked");

            // the widget number is the request code, so pending intents of different shloks stay distinct
            PendingIntent launchPendingIntent = PendingIntent.getActivity(context, widgetNumber, launchIntent, 0);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            // With the number off, authorText is empty, so the text ends in a single space.
            remoteViews.setTextViewText(R.id.appwidget_text, shlokSanskrit + " " + authorText);
            remoteViews.setOnClickPendingIntent(R.id.linearLayoutAppWidgetShlok, launchPendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
