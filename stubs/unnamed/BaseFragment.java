// Stand-in for androidx PreferenceFragmentCompat (shrunk zv) on the framework's
// PreferenceFragment, whose addPreferencesFromResource it uses. findPreference takes a String
// key here, so that it returns the androidx preference type beside the framework's CharSequence
// one. Once created it hands itself to its de.mrapp PreferenceActivity's onCreateNavigation.
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import androidx.preference.Preference;

import de.mrapp.android.preference.activity.PreferenceActivity;

public class BaseFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePreferences(savedInstanceState, null);
        if (getActivity() instanceof PreferenceActivity) {
            ((PreferenceActivity) getActivity()).onCreateNavigation(this);
        }
    }

    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    public Preference findPreference(String key) {
        return (Preference) super.findPreference(key);
    }
}
