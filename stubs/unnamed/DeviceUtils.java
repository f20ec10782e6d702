// Stand-in for UMP's device checks: no test environment; the device id is ANDROID_ID.
package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {
    public static boolean isTestEnvironment() {
        return false;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
