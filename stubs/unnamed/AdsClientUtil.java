// Stand-in for the ads SDK's client utility: Play services counts as available when its package is installed.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AdsClientUtil {
    public static boolean isPlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
