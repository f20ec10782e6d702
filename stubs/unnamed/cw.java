// Stand-in for an unidentified library helper (shrunk cw) that the settings screen calls once
// with itself in onCreate; what it did is not known, so it does nothing here.
package unnamed;

import android.app.Activity;

public class cw {

    public static void b(Activity activity) {
    }
}
