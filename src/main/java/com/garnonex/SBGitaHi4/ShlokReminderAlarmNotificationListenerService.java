/*
 * Notification listener that reacts only to this app's reminder notification and records log lines
 * when it is posted or removed. isReminderNotification matches the id from getReminderRequestCode
 * and this package's name, using the appContext and app fields that onCreate sets, so no callback
 * may run before onCreate. Removal arrives through two callbacks, and the one carrying a reason
 * code turns that code into a readable name with reasonName.
 */
package com.garnonex.SBGitaHi4;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import unnamed.AppHelper;

/**
 * Logs when the shlok reminder notification is posted or removed.
 */
public class ShlokReminderAlarmNotificationListenerService extends NotificationListenerService {
    /**
     * Application context set in onCreate and used only to look up this package's name.
     */
    public Context appContext;
    public AppHelper app;

    /**
     * Maps a NotificationListenerService REASON_ constant to its own name, for example
     * REASON_CLICK to "REASON_CLICK"; any code not listed gives REASON_UNKNOWN.
     */
    public String reasonName(int reason) {
        switch (reason) {
            case REASON_APP_CANCEL:
                return "REASON_APP_CANCEL";
            case REASON_APP_CANCEL_ALL:
                return "REASON_APP_CANCEL_ALL";
            case REASON_CANCEL:
                return "REASON_CANCEL";
            case REASON_CANCEL_ALL:
                return "REASON_CANCEL_ALL";
            case REASON_CHANNEL_BANNED:
                return "REASON_CHANNEL_BANNED";
            case REASON_CLICK:
                return "REASON_CLICK";
            case REASON_ERROR:
                return "REASON_ERROR";
            case REASON_GROUP_OPTIMIZATION:
                return "REASON_GROUP_OPTIMIZATION";
            case REASON_GROUP_SUMMARY_CANCELED:
                return "REASON_GROUP_SUMMARY_CANCELED";
            case REASON_LISTENER_CANCEL:
                return "REASON_LISTENER_CANCEL";
            case REASON_LISTENER_CANCEL_ALL:
                return "REASON_LISTENER_CANCEL_ALL";
            case REASON_PACKAGE_BANNED:
                return "REASON_PACKAGE_BANNED";
            case REASON_PACKAGE_CHANGED:
                return "REASON_PACKAGE_CHANGED";
            case REASON_PACKAGE_SUSPENDED:
                return "REASON_PACKAGE_SUSPENDED";
            case REASON_PROFILE_TURNED_OFF:
                return "REASON_PROFILE_TURNED_OFF";
            case REASON_SNOOZED:
                return "REASON_SNOOZED";
            case REASON_TIMEOUT:
                return "REASON_TIMEOUT";
            case REASON_UNAUTOBUNDLED:
                return "REASON_UNAUTOBUNDLED";
            case REASON_USER_STOPPED:
                return "REASON_USER_STOPPED";
            default:
                return "REASON_UNKNOWN";
        }
    }

    /**
     * Check if the notification is the reminder notification by its id and package name.
     */
    public boolean isReminderNotification(StatusBarNotification sbn) {
        // Both the id and the package must match, with the package compared ignoring case, so
        // another app's notification with the same id is ignored.
        return sbn.getId() == app.getReminderRequestCode() && sbn.getPackageName().equalsIgnoreCase(app.getPackageInfoSafe(appContext).packageName);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is delegated unchanged to NotificationListenerService.
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.appContext = this.getApplicationContext();
        this.app = AppHelper.getInstance();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // The superclass runs first for every notification; only the reminder is logged.
        super.onNotificationPosted(sbn);
        if (isReminderNotification(sbn)) {
            app.recordLog("ShlokReminderAlarmNotificationListenerService::onNotificationPosted");
            app.logDebug("Shlok reminder notification posted");
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        // Older callback without a reason, so the log line records the reason as unknown.
        if (isReminderNotification(sbn)) {
            app.recordLog("ShlokReminderAlarmNotificationListenerService::onNotificationRemoved Reason not known");
            app.logDebug("Shlok reminder notification removed reason unknown");
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reasonCode) {
        // Callback that also carries the removal reason, logged as both the number and its name.
        // The superclass is not called: it hands on to the older callback, which would log the
        // same removal again as reason unknown.
        if (isReminderNotification(sbn)) {
            // A removal by tap logs the numeric code of REASON_CLICK followed by its name.
            String reasonName = reasonName(reasonCode);
            app.recordLog("ShlokReminderAlarmNotificationListenerService::onNotificationRemoved reason val = " + reasonCode + " == reason str = " + reasonName);
            app.logDebug("Shlok reminder notification removed reason val = " + reasonCode + " str = " + reasonName);
        }
    }
}
