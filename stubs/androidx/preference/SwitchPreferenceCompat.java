// Stand-in for androidx.preference.SwitchPreferenceCompat on the framework's SwitchPreference,
// which shows and persists the switch. Shrunk names: S0 = isChecked, T0 = setChecked,
// z0 = setEnabled, J0 = setShouldDisableView, G0 = setOnPreferenceChangeListener.
package androidx.preference;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

public class SwitchPreferenceCompat extends SwitchPreference implements Preference {

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean S0() {
        return isChecked();
    }

    public void T0(boolean checked) {
        setChecked(checked);
    }

    public void z0(boolean enabled) {
        setEnabled(enabled);
    }

    public void J0(boolean shouldDisableView) {
        setShouldDisableView(shouldDisableView);
    }

    public void G0(final Preference.c listener) {
        setOnPreferenceChangeListener((preference, newValue) -> listener.a(this, newValue));
    }
}
