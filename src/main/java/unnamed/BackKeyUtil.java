package unnamed;

import android.os.Build;
import android.view.KeyEvent;

/**
 * The back-key idiom for platforms before Eclair (API 5), which have no onBackPressed dispatch
 * of their own. From Eclair on the framework calls onBackPressed itself, so this is false there.
 */
public final class BackKeyUtil {

    public static boolean isBackKey(int keyCode, KeyEvent event) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0;
    }
}
