/*
 * Settings screen with two switches, sound and daily shlok reminder, built on a
 * PreferenceActivity. onCreate fetches the helper singletons and sets reminderEnabled, preferring
 * the saved instance state over the launching intent and falling back to AppHelper's default.
 * onCreateNavigation inflates pref_samayojan and wires both switches. Each switch pushes its
 * current value to AppHelper at once and again on every change with a non-null value, so the
 * stored setting follows the switch even if the user never touches it. reminderEnabled is written
 * back in onSaveInstanceState under the same key it is read from.
 */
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
    public AppHelper appHelper;
    public LocalizedText localizedText;
    /**
     * When false, the reminder switch is shown disabled and forced off; the value survives
     * recreation through the saved-state key.
     */
    public boolean reminderEnabled;

    @Override
    public void onCreateNavigation(final BaseFragment preferenceScreen) {
        super.onCreateNavigation(preferenceScreen);
        appHelper.logDebug("onCreateNavigation");
        // The XML must be inflated before the setup methods look up the switches by key; both
        // casts assume those keys name SwitchPreferenceCompat entries.
        preferenceScreen.addPreferencesFromResource(R.xml.pref_samayojan);
        setupDhvaniPref(preferenceScreen);
        setupReminderPref(preferenceScreen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appHelper = AppHelper.getInstance();
        this.localizedText = LocalizedText.getInstance();
        // Only the call is made; the returned instance is not kept.
        ReminderScheduler.getInstance();
        appHelper.logDebug("Create Samayojan");
        cw.b(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }
        if (savedInstanceState != null) {
            // Saved state takes precedence over the intent, so a rotation keeps the value first
            // received; either source defaults to getDefaultNotificationEnabled.
            this.reminderEnabled = savedInstanceState.getBoolean("com.garnonex.SBGitaHi4.IsDailyShlokReminderNotificationEnabledBool", appHelper.getDefaultNotificationEnabled());
        }
        else {
            Intent intent = getIntent();
            this.reminderEnabled = intent.getBooleanExtra("com.garnonex.SBGitaHi4.IsDailyShlokReminderNotificationEnabledBool", appHelper.getDefaultNotificationEnabled());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        appHelper.logDebug("onOptionsItemSelected");
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up arrow behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        appHelper.setStatusBarColor(this, appHelper.getPrimaryColor(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        appHelper.logDebug("onSaveInstanceState");
        outState.putBoolean("com.garnonex.SBGitaHi4.IsDailyShlokReminderNotificationEnabledBool", this.reminderEnabled);
    }

    public final void setupReminderPref(final BaseFragment preferenceScreen) {
        Preference reminderPref = preferenceScreen.findPreference(getString(R.string.pref_key_dailyshlok));
        SwitchPreferenceCompat switchPrefReminder = (SwitchPreferenceCompat) reminderPref;
        appHelper.logDebug("Set daily shlok reminder current val = " + switchPrefReminder.isChecked());
        switchPrefReminder.setEnabled(reminderEnabled);
        switchPrefReminder.setShouldDisableView(!reminderEnabled);
        // Example: reminderEnabled false and a stored checked value give an unchecked, disabled
        // switch, and the next line then disables notifications in AppHelper.
        if (!reminderEnabled)
            switchPrefReminder.setChecked(reminderEnabled);
        // Runs each time the screen is built, so AppHelper is synced with the switch without
        // waiting for a change.
        appHelper.setNotificationEnabled(this, switchPrefReminder.isChecked());
        switchPrefReminder.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A null value is ignored; returning true in every case lets the switch store the
                // new value.
                if (newValue != null) {
                    boolean newDailyShlokReminderPreference = ((Boolean) newValue).booleanValue();
                    appHelper.getRemoteConfig();
                    appHelper.logDebug("Set daily shlok reminder preference change new val = " + newDailyShlokReminderPreference);
                    appHelper.setNotificationEnabled(SamayojanPreferenceActivity.this, newDailyShlokReminderPreference);
                }
                return true;
            }
        });
    }

    public final void setupDhvaniPref(final BaseFragment preferenceScreen) {
        Preference dhvaniPref = preferenceScreen.findPreference(getString(R.string.pref_key_dhvanisamayojan));
        SwitchPreferenceCompat switchPrefDhvani = (SwitchPreferenceCompat) dhvaniPref;
        appHelper.logDebug("Set dhvani current val = " + switchPrefDhvani.isChecked());
        // Same pattern as the reminder switch: sync the current value now, then again on every
        // change.
        appHelper.setSoundEnabled(this, switchPrefDhvani.isChecked());
        switchPrefDhvani.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue != null) {
                    boolean newDhvaniPreference = ((Boolean) newValue).booleanValue();
                    appHelper.logDebug("Set dhvani preference change new val = " + newDhvaniPreference);
                    appHelper.setSoundEnabled(SamayojanPreferenceActivity.this, newDhvaniPreference);
                }
                return true;
            }
        });
    }
}
