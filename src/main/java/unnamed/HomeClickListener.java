package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A screen's home/back button: leaves the screen, back to the one that opened it.
 */
public class HomeClickListener implements View.OnClickListener {

    public final Activity activity;

    public HomeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
