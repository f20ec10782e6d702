package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Gives a snackbar the app's primary colour with white text.
 */
public final class SnackbarStyler {

    public static void apply(Snackbar snackbar, Activity activity) {
        TextView view = (TextView) snackbar.getView();
        view.setBackgroundColor(AppHelper.getInstance().getPrimaryColor(activity));
        view.setTextColor(Color.WHITE);
    }
}
