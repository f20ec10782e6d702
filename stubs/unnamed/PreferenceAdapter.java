// Stand-in for de.mrapp's PreferenceAdapter: the adapter over a preference screen's items.
package unnamed;

import androidx.preference.PreferenceScreen;

public class PreferenceAdapter {
    public final PreferenceScreen preferenceScreen;

    public PreferenceAdapter(PreferenceScreen preferenceScreen) {
        this.preferenceScreen = preferenceScreen;
    }
}
