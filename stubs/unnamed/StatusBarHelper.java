// Stand-in for jaeger's StatusBarUtil.setColor: the framework window status-bar colour.
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

public final class StatusBarHelper {

    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
