/*
 * Re-arms the reminder alarms when a broadcast arrives. Boot-completed and the quick-boot power-on
 * action go to onBootCompleted, and every other action this receiver gets goes to onAppUpdated.
 */
package com.garnonex.SBGitaHi4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppHelper;
import unnamed.ReminderScheduler;

/**
 * Restores the reminder alarms after a reboot or a time change.
 */
public class ShlokReminderAlarmOnBootAndTimeChangeBroadcastReceiver extends BroadcastReceiver {
    public AppHelper app;
    public ReminderScheduler scheduler;

    public ShlokReminderAlarmOnBootAndTimeChangeBroadcastReceiver() {
        // The singletons are fetched once per receiver instance in the constructor, before
        // onReceive uses them.
        app = AppHelper.getInstance();
        scheduler = ReminderScheduler.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        app.recordLog("ShlokReminderAlarmOnBootAndTimeChangeBroadcastReceiver::onReceive");
        app.logDebug("Shlok reminder alarm on boot received");
        String intentAction = intent.getAction();
        if (intentAction.equals(Intent.ACTION_BOOT_COMPLETED) || intentAction.equals("android.intent.action.QUICKBOOT_POWERON")) {
            scheduler.onBootCompleted(context);
        }
        else {
            scheduler.onAppUpdated(context);
        }
    }
}
