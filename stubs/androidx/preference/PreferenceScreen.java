// Stand-in for androidx.preference.PreferenceScreen: an ordered group of preferences.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

public class PreferenceScreen {
    private final List<Preference> preferences = new ArrayList<>();

    public void addPreference(Preference preference) {
        // Unlike the library, re-adding a preference duplicates it.
        preferences.add(preference);
    }

    public int getPreferenceCount() {
        return preferences.size();
    }

    public Preference getPreference(int index) {
        return preferences.get(index);
    }
}
