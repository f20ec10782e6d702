// Stand-in for de.mrapp's NavigationPreferenceAdapter: tracks the screen's navigation
// preferences and the selected one, and reports to its callback.
package unnamed;

import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import java.util.ArrayList;
import java.util.List;

import de.mrapp.android.preference.activity.NavigationPreference;

public class NavigationPreferenceAdapter extends PreferenceAdapter {
    private final Callback callback;
    private final List<NavigationPreference> navigationPreferences = new ArrayList<>();
    private NavigationPreference selected;
    private boolean enabled = true;
    private int selectionColor;

    public NavigationPreferenceAdapter(PreferenceScreen preferenceScreen, Callback callback) {
        super(preferenceScreen);
        this.callback = callback;
        for (int i = 0; i < preferenceScreen.getPreferenceCount(); i++) {
            if (preferenceScreen.getPreference(i) instanceof NavigationPreference) {
                NavigationPreference preference = (NavigationPreference) preferenceScreen.getPreference(i);
                navigationPreferences.add(preference);
                callback.onPreferenceAdded(preference);
            }
        }
        callback.onAdapterCreated();
    }

    public void selectNavigationPreference(int index, Bundle arguments) {
        NavigationPreference preference = navigationPreferences.get(index);
        if (enabled && callback.onSelectPreference(preference)) {
            selected = preference;
            callback.onShowPreference(preference, arguments);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
    }

    public NavigationPreference getNavigationPreference(int index) {
        return navigationPreferences.get(index);
    }

    public int getNavigationPreferenceCount() {
        return navigationPreferences.size();
    }

    public NavigationPreference getSelectedNavigationPreference() {
        return selected;
    }

    public int getSelectedNavigationPreferenceIndex() {
        return navigationPreferences.indexOf(selected);
    }

    public interface Callback {
        void onPreferenceAdded(NavigationPreference preference);

        void onPreferenceRemoved(NavigationPreference preference);

        void onShowPreference(NavigationPreference preference, Bundle arguments);

        void onAdapterCreated();

        boolean onSelectPreference(NavigationPreference preference);
    }
}
