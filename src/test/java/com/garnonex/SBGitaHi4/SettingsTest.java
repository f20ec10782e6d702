/*
 * Opens the preference screen with the remote reminder flag in its intent and checks the
 * daily-reminder and sound switches against the settings AppHelper stores. open builds a fresh
 * activity on each call, takes its first fragment and looks a switch up by its key string
 * resource.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHelper;

/** Job 10: the settings screen's sound and daily-reminder switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Intent extra key. True leaves the reminder switch usable; false disables it and turns it
     * off.
     */
    private static final String REMOTE_FLAG = "com.garnonex.SBGitaHi4.IsDailyShlokReminderNotificationEnabledBool";

    private final Application app = RuntimeEnvironment.getApplication();

    private SwitchPreference open(boolean remoteReminderFlag, int keyRes) {
        Intent intent = new Intent(app, SamayojanPreferenceActivity.class).putExtra(REMOTE_FLAG, remoteReminderFlag);
        SamayojanPreferenceActivity screen = Robolectric.buildActivity(SamayojanPreferenceActivity.class, intent).setup().get();
        // Assumes the activity hosts a PreferenceFragment at index 0; any other fragment type
        // there makes the cast fail.
        PreferenceFragment fragment = (PreferenceFragment) screen.getFragmentManager().getFragments().get(0);
        return (SwitchPreference) fragment.findPreference(app.getString(keyRes));
    }

    @Test
    public void switchesShowTheirStateAndFlippingThemChangesTheSettings() {
        AppHelper helper = AppHelper.getInstance();
        SwitchPreference reminder = open(true, R.string.pref_key_dailyshlok);
        assertTrue(reminder.isEnabled());
        assertTrue(reminder.isChecked());
        assertTrue(helper.isNotificationEnabled(app));

        // Invoking the listener directly stands for a user flip. It is the listener that writes
        // the stored setting, which the next assertion reads back.
        reminder.getOnPreferenceChangeListener().onPreferenceChange(reminder, false);
        assertFalse(helper.isNotificationEnabled(app));

        // A second activity instance is built here, and the sound switch starts checked.
        SwitchPreference sound = open(true, R.string.pref_key_dhvanisamayojan);
        assertTrue(sound.isChecked());
        sound.getOnPreferenceChangeListener().onPreferenceChange(sound, false);
        assertFalse(helper.isSoundEnabled(app));
    }

    @Test
    public void remoteFlagOffDisablesTheReminderSwitchAndTurnsItOff() {
        SwitchPreference reminder = open(false, R.string.pref_key_dailyshlok);
        assertFalse(reminder.isEnabled());
        assertFalse(reminder.isChecked());
        // With the flag false the stored setting reads false even though no switch was flipped, so
        // opening the screen alone writes it.
        assertFalse(AppHelper.getInstance().isNotificationEnabled(app));
    }
}
