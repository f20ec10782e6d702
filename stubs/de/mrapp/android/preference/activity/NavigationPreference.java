// Stand-in for de.mrapp's NavigationPreference: a preference that opens a fragment.
package de.mrapp.android.preference.activity;

import androidx.preference.Preference;

public class NavigationPreference implements Preference {
}
