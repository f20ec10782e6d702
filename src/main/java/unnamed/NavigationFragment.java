/*
 * Preference fragment that shows a navigation list through a NavigationPreferenceAdapter created
 * in onCreateAdapter, with itself as the adapter's callback. Adapter events are passed on to an
 * optional external callback, and attachment and readiness go to an optional NavigationListener.
 * The selection color and enabled flag are stored in fields and pushed to the adapter when one
 * exists, and onCreateAdapter applies the stored values, so the setters may run before the adapter
 * exists. Until then hasNavigator is false, and the queries return null, 0 or -1.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import de.mrapp.android.preference.activity.NavigationPreference;
import de.mrapp.android.preference.activity.R;

public class NavigationFragment extends BasePreferenceFragment implements NavigationPreferenceAdapter.Callback {
    /**
     * Applied to the adapter when it is created; stays 0 until setSelectionColor runs.
     */
    public int selectionColor = 0;
    /**
     * Null until onCreateAdapter runs; hasNavigator reports whether it is set.
     */
    public NavigationPreferenceAdapter adapter;
    /**
     * Optional receiver of adapter events; every notify method skips it when it is null.
     */
    public NavigationPreferenceAdapter.Callback callback;
    public NavigationListener navigationListener;
    public boolean navigationEnabled = true;

    public final void notifyAttached() {
        NavigationListener listener = this.navigationListener;
        if (listener != null) {
            listener.onFragmentAttached(this);
        }
    }

    public final void notifyOnPreferenceAdded(NavigationPreference navigationPreference) {
        NavigationPreferenceAdapter.Callback callback = this.callback;
        if (callback != null) {
            callback.onPreferenceAdded(navigationPreference);
        }
    }

    public final void notifyOnPreferenceRemoved(NavigationPreference navigationPreference) {
        NavigationPreferenceAdapter.Callback callback = this.callback;
        if (callback != null) {
            callback.onPreferenceRemoved(navigationPreference);
        }
    }

    public final void notifyOnShowPreference(NavigationPreference navigationPreference, Bundle bundle) {
        NavigationPreferenceAdapter.Callback callback = this.callback;
        if (callback != null) {
            callback.onShowPreference(navigationPreference, bundle);
        }
    }

    public final void notifyOnAdapterCreated() {
        NavigationPreferenceAdapter.Callback callback = this.callback;
        if (callback != null) {
            callback.onAdapterCreated();
        }
    }

    // Selection is allowed when no callback is set
    public final boolean notifyOnSelectPreference(NavigationPreference navigationPreference) {
        NavigationPreferenceAdapter.Callback callback = this.callback;
        return callback == null || callback.onSelectPreference(navigationPreference);
    }

    /**
     * Ignored while no adapter exists; the selection is not kept for later.
     */
    public final void selectNavigationPreference(int index, Bundle bundle) {
        if (hasNavigator()) {
            adapter.selectNavigationPreference(index, bundle);
        }
    }

    public final void setCallback(NavigationPreferenceAdapter.Callback callback) {
        this.callback = callback;
    }

    public final void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * The flag is stored even without an adapter so that onCreateAdapter can apply it.
     */
    public final void setNavigationEnabled(boolean enabled) {
        navigationEnabled = enabled;
        if (hasNavigator()) {
            adapter.setEnabled(enabled);
        }
    }

    public final void setSelectionColor(int color) {
        selectionColor = color;
        if (hasNavigator()) {
            adapter.setSelectionColor(color);
        }
    }

    @Override
    public final void onPreferenceAdded(NavigationPreference navigationPreference) {
        notifyOnPreferenceAdded(navigationPreference);
    }

    @Override
    public final void onPreferenceRemoved(NavigationPreference navigationPreference) {
        notifyOnPreferenceRemoved(navigationPreference);
    }

    @Override
    public final void onShowPreference(NavigationPreference navigationPreference, Bundle bundle) {
        notifyOnShowPreference(navigationPreference, bundle);
    }

    @Override
    public final void onAdapterCreated() {
        notifyOnAdapterCreated();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public final RecyclerView onCreateRecyclerView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerView recyclerView = super.onCreateRecyclerView(layoutInflater, viewGroup, bundle);
        // Turning clipping off lets list items scroll through the top padding instead of being cut
        // off at it.
        recyclerView.setClipToPadding(false);
        // Replaces only the top padding with the list_view_padding_top dimension; the other sides
        // keep their current values.
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.list_view_padding_top);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), dimensionPixelSize, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        return recyclerView;
    }

    @Override
    public final PreferenceAdapter onCreateAdapter(PreferenceScreen preferenceScreen) {
        // Passing the fragment as callback routes the adapter's events through the forwarding
        // methods above.
        this.adapter = new NavigationPreferenceAdapter(preferenceScreen, this);
        this.adapter.setSelectionColor(this.selectionColor);
        this.adapter.setEnabled(this.navigationEnabled);
        // Listeners are told navigation is ready only after the stored color and enabled state
        // reach the adapter.
        notifyReady();
        return this.adapter;
    }

    public final NavigationListener getNavigationListener() {
        return navigationListener;
    }

    public final NavigationPreference getNavigationPreference(int index) {
        return hasNavigator() ? adapter.getNavigationPreference(index) : null;
    }

    @Override
    public final boolean onSelectPreference(NavigationPreference navigationPreference) {
        NavigationPreferenceAdapter.Callback callback = this.callback;
        // Follows the same rule as notifyOnSelectPreference.
        return callback == null || callback.onSelectPreference(navigationPreference);
    }

    public final int getNavigationPreferenceCount() {
        return hasNavigator() ? adapter.getNavigationPreferenceCount() : 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The attach notice goes out only if no adapter exists yet when onCreate runs.
        if (!hasNavigator()) {
            notifyAttached();
        }
    }

    public final NavigationPreference getSelectedNavigationPreference() {
        return hasNavigator() ? adapter.getSelectedNavigationPreference() : null;
    }

    public final int getSelectedNavigationPreferenceIndex() {
        // -1 means no adapter exists.
        return hasNavigator() ? adapter.getSelectedNavigationPreferenceIndex() : -1;
    }

    public final boolean hasNavigator() {
        return adapter != null;
    }

    public final void notifyReady() {
        NavigationListener listener = this.navigationListener;
        if (listener != null) {
            listener.onNavigationReady();
        }
    }

    /**
     * Receives the attach notice from onCreate and the readiness notice from onCreateAdapter.
     */
    public interface NavigationListener {
        void onFragmentAttached(BaseFragment fragment);

        void onNavigationReady();
    }
}
