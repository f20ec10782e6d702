// Stand-in for the ads SDK's request environment set-up; nothing to prepare here.
package unnamed;

import android.content.Context;

public final class RequestEnvironment {
    public static void prepare(Context context, boolean enabled) {
    }
}
