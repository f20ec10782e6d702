// Stand-in for com.google.android.ump.UserMessagingPlatform. getConsentInformation gives one shared ConsentInformation.
package unnamed;

import android.content.Context;

public final class UserMessagingPlatform {

    private static final ConsentInformation INFO = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }
}
