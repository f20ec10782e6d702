// Stand-in for com.google.android.ump.UserMessagingPlatform (shrunk: a = getConsentInformation).
package unnamed;

import android.content.Context;

public final class UserMessagingPlatform {

    private static final ConsentInformation INFO = new ConsentInformation();

    public static ConsentInformation a(Context context) {
        return INFO;
    }
}
