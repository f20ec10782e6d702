// Stand-in for androidx PreferenceFragmentCompat (shrunk zv) on the framework's
// PreferenceFragment. X1 = addPreferencesFromResource, f = findPreference. Once created it hands
// itself to its de.mrapp PreferenceActivity's navigation hook H1.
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
            ((PreferenceActivity) getActivity()).H1(this);
        }
    }

    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    public void X1(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }

    public Preference f(CharSequence key) {
        return (Preference) findPreference(key);
    }
}
