/*
 * Reads ad-related flags from a private preferences file named google_ads_flags in the Google Play
 * services remote context. The constructor resolves that file once. Each getter then returns the
 * caller's default when the file could not be opened, the key is absent, or the read throws, so a
 * flag read never fails.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleAdsFlags {
    /**
     * Stays null when the remote context is missing or opening it threw; every getter treats null
     * as "use the default".
     */
    public SharedPreferences preferences = null;

    public GoogleAdsFlags(Context context) {
        try {
            Context remoteContext = PlayServicesUtil.getRemoteContext(context);
            this.preferences = remoteContext == null ? null
                    : remoteContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        } catch (Throwable  unused) {
            // Any throwable, errors included, is absorbed here, so building the flags object
            // cannot fail.
            this.preferences = null;
        }
    }

    public final boolean getBooleanFlag(String flagName, boolean defaultValue) {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences == null) {
                return defaultValue;
            }
            return sharedPreferences.getBoolean(flagName, defaultValue);
        } catch (Throwable  unused) {
            return defaultValue;
        }
    }

    public final float getFloatFlag(String flagName, float defaultValue) {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences == null) {
                return defaultValue;
            }
            return sharedPreferences.getFloat(flagName, defaultValue);
        } catch (Throwable  unused) {
            return defaultValue;
        }
    }

    public final String getStringFlag(String flagName, String defaultValue) {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences == null) {
                return defaultValue;
            }
            return sharedPreferences.getString(flagName, defaultValue);
        } catch (Throwable  unused) {
            return defaultValue;
        }
    }
}
