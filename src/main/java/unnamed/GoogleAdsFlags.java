package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleAdsFlags {
    public SharedPreferences preferences = null;

    public GoogleAdsFlags(Context context) {
        try {
            Context remoteContext = PlayServicesUtil.getRemoteContext(context);
            this.preferences = remoteContext == null ? null
                    : remoteContext.getSharedPreferences("google_ads_flags", 0);
        } catch (Throwable  unused) {
            this.preferences = null;
        }
    }

    public final boolean getBooleanFlag(String flagName, boolean defaultValue) {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences == null) {
                return false;
            }
            return sharedPreferences.getBoolean(flagName, false);
        } catch (Throwable  unused) {
            return false;
        }
    }

    public final float getFloatFlag(String flagName, float defaultValue) {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences == null) {
                return 0.0f;
            }
            return sharedPreferences.getFloat(flagName, 0.0f);
        } catch (Throwable  unused) {
            return 0.0f;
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
