/*
 * Receives broadcasts and ignores them: onReceive has an empty body.
 */
package com.garnonex.SBGitaHi4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MultipleInstallTrackersBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
