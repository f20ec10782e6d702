/*
 * Callback for forward and back navigation events on a navigation preference.
 */
package unnamed;

import de.mrapp.android.preference.activity.NavigationPreference;

public interface NavigationPreferenceListener {

    void onNavigationForward(NavigationPreference s);

    void onNavigationBack(NavigationPreference s);
}
