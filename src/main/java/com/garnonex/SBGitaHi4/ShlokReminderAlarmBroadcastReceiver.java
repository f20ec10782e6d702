/*
 * Handles the reminder alarm broadcast and posts the daily shlok notification. onReceive checks
 * two gates, the remote-config reminder flag and the user's notification setting, and calls
 * sendReminderNotification only when both pass. That method first runs loadReminderData, which
 * fills the instance fields that createPendingIntent and the notification text then read, so the
 * call order matters. After a successful post it passes ascNumber to setReminderConfigVersion, the
 * counterpart of the getter that loadReminderData starts from.
 */
package com.garnonex.SBGitaHi4;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import unnamed.AppHelper;
import unnamed.LocalizedText;
import unnamed.ReminderScheduler;
import unnamed.ShlokData;
import unnamed.UserSettings;

/**
 * Receives the daily reminder alarm and posts the shlok reminder notification.
 */
public class ShlokReminderAlarmBroadcastReceiver extends BroadcastReceiver {
    public AppHelper app;
    public LocalizedText strings;
    public ShlokData shlokData;
    public ReminderScheduler scheduler;

    /**
     * Zero-based indices filled by loadReminderData; log lines and titles show them plus one.
     */
    public int adhyayIndex;
    public int shlokIndex;
    public int ascNumber;
    /**
     * Value returned by getReminderConfigVersion; the three indices are derived from it, and it is
     * reported to logSettingsEvent.
     */
    public int adhyayCount;
    public int largeIconRes;
    public String shlokSummary;

    public ShlokReminderAlarmBroadcastReceiver() {
        app = AppHelper.getInstance();
        strings = LocalizedText.getInstance();
        shlokData = ShlokData.getInstance();
        scheduler = ReminderScheduler.getInstance();
    }

    /**
     * Opens the shlok with adhyay list and anukramanika as its back stack.
     */
    public final PendingIntent createPendingIntent(Context context) {
        // The target screen gets the zero-based adhyay and shlok indices, the fixed HiLang
        // language and a marker extra naming the notification as the source.
        Intent shlokIntent = new Intent(context, ShlokActivity.class);
        shlokIntent.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", this.adhyayIndex);
        shlokIntent.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", this.shlokIndex);
        shlokIntent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "HiLang");
        shlokIntent.putExtra("com.garnonex.SBGitaHi4.DailyShlokReminderNotificationClicked", "DailyShlokReminderNotificationClicked");

        Intent anukramanikaIntent = new Intent(context, AnukramanikaActivity.class);
        anukramanikaIntent.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", this.adhyayIndex);
        anukramanikaIntent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "HiLang");

        Intent adhyayIntent = new Intent(context, AdhyayActivity.class);
        adhyayIntent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "HiLang");

        // addParentStack puts AdhyayActivity's declared parents first, then the three intents
        // follow in order, so back from the shlok leads to the anukramanika and then to the adhyay
        // list.
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(AdhyayActivity.class);
        stackBuilder.addNextIntent(adhyayIntent);
        stackBuilder.addNextIntent(anukramanikaIntent);
        stackBuilder.addNextIntent(shlokIntent);

        // A fixed request code with FLAG_UPDATE_CURRENT means each reminder reuses one
        // PendingIntent and overwrites its extras with the newest shlok.
        final int requestCode = 100;
        final int flags =  PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, flags);

        return pendingIntent;
    }

    public final void loadReminderData(Context context) {
        this.adhyayCount = app.getReminderConfigVersion(context, shlokData.getDefaultShlokIndex());
        this.adhyayIndex = shlokData.getAdhyayIndex(adhyayCount, app);
        this.shlokIndex = shlokData.getShlokIndex(adhyayCount, app);
        this.ascNumber = shlokData.getAscIndex(adhyayCount, app);
        this.largeIconRes = app.getReminderLargeIconImage(context);
        this.shlokSummary = strings.getVerseTextItem(context.getResources(), adhyayIndex, shlokIndex);
        // Example: ascNumber 0, adhyayIndex 1 and shlokIndex 4 are logged as asc1_a2_s5.
        app.recordLog("ShlokReminderAlarmBroadcastReceiver::LoadReminderNotificationAdhyayShlokData Reminder notification received for asc" + (ascNumber + 1) + "_a" + (adhyayIndex + 1) + "_s" + (shlokIndex + 1));
        app.logDebug("Reminder notification received for  asc" + (ascNumber + 1) + "_a" + (adhyayIndex + 1) + "_s" + (shlokIndex + 1));
    }

    public final void sendReminderNotification(Context context) {
        // Must run first, because the pending intent, title and content below read the fields it
        // sets.
        loadReminderData(context);
        PendingIntent pendingIntent = createPendingIntent(context);
        String channelOfNotificationCategory = strings.getLabel2131820698(context);
        final String shlokNumSourceSeparatorDevanagari = "";
        // The verse range is formatted with an empty separator, and its digits are converted to
        // Devanagari before being placed in the action title.
        String notificationTitle = "CLICK TO READ SHLOK " + strings.toDevanagariDigits(strings.formatVerseRange(shlokNumSourceSeparatorDevanagari, this.adhyayIndex, this.shlokIndex)) + " IN DETAIL";
        NotificationCompat.Builder notificationBuilder = null;

        // Any exception while building leaves notificationBuilder null; it is logged, and the else
        // branch below reports that no notification was sent.
        try {
            final NotificationCompat.Action action = new NotificationCompat.Action(R.drawable.lit_gold_black_bg, notificationTitle, pendingIntent);
            notificationBuilder = new NotificationCompat.Builder(context, channelOfNotificationCategory)
                    .setLargeIcon(app.getBitmapFromResource(context, this.largeIconRes))
                    .setSmallIcon(R.drawable.ic_notification_main_app_hd_png)
                    .setColor(app.getColorCompat(context, R.color.slate_gray))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setContentText(strings.getLabel2131821101(context))
                    .setContentTitle(shlokSummary)
                    .addAction(action);

            // below Android O sound and priority are set on the notification itself
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && app.isSoundEnabled(context)) {
                notificationBuilder.setSound(app.getNotificationSoundUri(context));
            }

            // From Android O priority belongs to the notification channel, so it is set here only
            // on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            }
        } catch (Exception e) {
            app.logException(e);
            app.logErrorWithMessage("ShlokReminderAlarmBroadcastReceiver::SendDailyReminderNotification Exception occurred while creating notificationBuilder", e);
        }
        if (notificationBuilder != null) {
            // If the manager is null, notify, the setReminderConfigVersion call and the analytics
            // event are all skipped, while createLegacyChannel still runs.
            NotificationManager notificationManager = app.getNotificationManagerSafe(context);
            app.createLegacyChannel(context);
            if (notificationManager != null) {
                // The notification listener service matches on this same id from
                // getReminderRequestCode, and a second reminder posted with it replaces the first.
                notificationManager.notify(app.getReminderRequestCode(), notificationBuilder.build());
                app.setReminderConfigVersion(context, ascNumber);
                app.logDebug("Shlok reminder notification sent");
                app.logSettingsEvent(app.getAnalyticsInstance(context), true, true, adhyayCount);
            }
        } else {
            app.logDebug("ShlokReminderAlarmBroadcastReceiver::SendDailyReminderNotification Notification Builder is NULL");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        app.logDebug("Shlok reminder alarm broadcast received");
        UserSettings remoteConfig = app.getRemoteConfig();
        if (app.isReminderMessageEnabled(remoteConfig)) {
            app.logDebug("Shlok reminder notification message enabled in alarm broadcast");
            if (app.isNotificationEnabled(context)) {
                app.logDebug("Shlok reminder notification enabled by user in alarm broadcast");
                sendReminderNotification(context);
            } else {
                app.logDebug("Shlok reminder notification disabled by user in alarm broadcast");
                // A reminder the user has turned off is reported with -1 in place of adhyayCount.
                app.logSettingsEvent(app.getAnalyticsInstance(context), false, false, -1);
            }
        } else {
            app.logDebug("Shlok reminder notification message disabled in alarm broadcast");
        }

        // The next alarm is always scheduled, whether or not a reminder was shown or posting
        // failed; the stored time steps on past now first.
        scheduler.refreshAlarms(context);
        String alarmTagOfIntent = intent.getStringExtra("com.garnonex.SBGitaHi4.TagOfAlarm");

        // Only one-time tags get extra handling; a missing tag is passed to isOneTimeAlarm as null.
        if (scheduler.isOneTimeAlarm(alarmTagOfIntent))
            scheduler.removeAlarm(context, alarmTagOfIntent);
    }
}
