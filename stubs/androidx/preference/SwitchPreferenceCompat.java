// Stand-in for androidx.preference.SwitchPreferenceCompat on the framework's SwitchPreference,
// which shows and persists the switch (isChecked, setChecked, setEnabled, setShouldDisableView
// are the framework's). setOnPreferenceChangeListener here takes the androidx listener.
package androidx.preference;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

public class SwitchPreferenceCompat extends SwitchPreference implements Preference {

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceChangeListener(final Preference.OnPreferenceChangeListener listener) {
        super.setOnPreferenceChangeListener((preference, newValue) -> listener.onPreferenceChange(this, newValue));
    }
}
