// Stand-in for androidx.preference.Preference as the settings screen uses it: the type of a
// found preference, with its change listener (shrunk c, whose a = onPreferenceChange). The
// switches themselves are framework preferences (see SwitchPreferenceCompat).
package androidx.preference;

public interface Preference {

    interface c {
        boolean a(Preference preference, Object newValue);
    }
}
