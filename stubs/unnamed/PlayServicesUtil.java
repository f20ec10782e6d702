// Stand-in for Play services' GooglePlayServicesUtil: the app's own context stands in for the remote one.
package unnamed;

import android.content.Context;

public final class PlayServicesUtil {
    public static Context getRemoteContext(Context context) {
        return context.getApplicationContext();
    }
}
