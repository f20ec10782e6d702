// Stand-in for de.mrapp's AbstractPreferenceFragment: a preference fragment that shows its
// items in a RecyclerView through the adapter a subclass creates.
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePreferenceFragment extends BaseFragment {

    public RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return new RecyclerView(inflater.getContext());
    }

    public abstract PreferenceAdapter onCreateAdapter(PreferenceScreen preferenceScreen);
}
