// Stand-in for androidx.preference.Preference as the settings screen uses it: the type of a
// found preference, with its change listener. The switches themselves are framework preferences
// (see SwitchPreferenceCompat).
package androidx.preference;

public interface Preference {

    interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }
}
