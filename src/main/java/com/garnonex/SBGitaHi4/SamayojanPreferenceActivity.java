package com.garnonex.SBGitaHi4;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import de.mrapp.android.preference.activity.PreferenceActivity;

import unnamed.AppHelper;
import unnamed.BaseFragment;
import unnamed.LocalizedText;
import unnamed.ReminderScheduler;
import unnamed.cw;

/**
 * Settings screen for sound and the daily shlok reminder.
 */
public class SamayojanPreferenceActivity extends PreferenceActivity {
    public AppHelper prefs;
    public LocalizedText appUtil;
    public boolean reminderEnabled;

    /**
     * Loads the preference XML, then wires the sound switch before the reminder switch.
     */
    @Override
    public void H1(final BaseFragment preferenceScreen) {
        super.H1(preferenceScreen);
        prefs.logDebug("onCreateNavigation");
        preferenceScreen.X1(R.xml.pref_samayojan);
        setupDhvaniPref(preferenceScreen);
        setupReminderPref(preferenceScreen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = AppHelper.getInstance();
        this.appUtil = LocalizedText.getInstance();
        ReminderScheduler.getInstance();
        prefs.logDebug("Create Samayojan");
        cw.b(this);
        ActionBar actionBar = M();
        if (actionBar != null) {
            actionBar.r(true);
        }
        // The saved bundle wins over the launching intent, so a flag kept across recreation is not
        // replaced by the intent value; both fall back to the helper's default.
        if (savedInstanceState != null) {
            this.reminderEnabled = savedInstanceState.getBoolean("com.garnonex.SBGitaHi4.IsDailyShlokReminderNotificationEnabledBool", prefs.getDefaultNotificationEnabled());
        }
        else {
            Intent intent = getIntent();
            this.reminderEnabled = intent.getBooleanExtra("com.garnonex.SBGitaHi4.IsDailyShlokReminderNotificationEnabledBool", prefs.getDefaultNotificationEnabled());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        prefs.logDebug("onOptionsItemSelected");
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen settings are reapplied on every resume so changes made elsewhere show up on
        // return.
        prefs.setStatusBarColor(this, prefs.getPrimaryColor(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        prefs.logDebug("onSaveInstanceState");
        // Same key as the intent extra, so onCreate can read either source the same way.
        outState.putBoolean("com.garnonex.SBGitaHi4.IsDailyShlokReminderNotificationEnabledBool", this.reminderEnabled);
    }

    /**
     * Binds the daily reminder switch to reminderEnabled and keeps the stored setting in step with
     * it.
     */
    public final void setupReminderPref(final BaseFragment preferenceScreen) {
        Preference reminderPref = preferenceScreen.f(getString(R.string.pref_key_dailyshlok));
        SwitchPreferenceCompat switchPrefReminder = (SwitchPreferenceCompat) reminderPref;
        prefs.logDebug("Set daily shlok reminder current val = " + switchPrefReminder.S0());
        // When the reminder is off the switch is disabled and forced off; when on it stays enabled
        // and keeps its stored value.
        switchPrefReminder.z0(reminderEnabled);
        switchPrefReminder.J0(!reminderEnabled);
        if (!reminderEnabled)
            switchPrefReminder.T0(reminderEnabled);
        // Writes the switch's state back straight away, so the stored setting matches what the
        // screen shows even before the user touches it.
        prefs.setNotificationEnabled(this, switchPrefReminder.S0());
        switchPrefReminder.G0(new Preference.c() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                // Returning true always accepts the change; a null value only skips the write.
                if (newValue != null) {
                    boolean newDailyShlokReminderPreference = ((Boolean) newValue).booleanValue();
                    prefs.getRemoteConfig();
                    prefs.logDebug("Set daily shlok reminder preference change new val = " + newDailyShlokReminderPreference);
                    prefs.setNotificationEnabled(SamayojanPreferenceActivity.this, newDailyShlokReminderPreference);
                }
                return true;
            }
        });
    }

    /**
     * Syncs the stored sound setting with the switch on load and on every change.
     */
    public final void setupDhvaniPref(final BaseFragment preferenceScreen) {
        Preference dhvaniPref = preferenceScreen.f(getString(R.string.pref_key_dhvanisamayojan));
        SwitchPreferenceCompat switchPrefDhvani = (SwitchPreferenceCompat) dhvaniPref;
        prefs.logDebug("Set dhvani current val = " + switchPrefDhvani.S0());
        prefs.setSoundEnabled(this, switchPrefDhvani.S0());
        switchPrefDhvani.G0(new Preference.c() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                if (newValue != null) {
                    boolean newDhvaniPreference = ((Boolean) newValue).booleanValue();
                    prefs.logDebug("Set dhvani preference change new val = " + newDhvaniPreference);
                    prefs.setSoundEnabled(SamayojanPreferenceActivity.this, newDhvaniPreference);
                }
                return true;
            }
        });
    }
}
