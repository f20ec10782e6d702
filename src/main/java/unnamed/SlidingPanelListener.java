/*
 * Acts only when the drawer opens, asking the input method manager to hide the keyboard of
 * whichever view has focus.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mikepenz.materialdrawer.Drawer;

/**
 * Hides the soft keyboard when the drawer opens, so it does not cover the drawer.
 */
public class SlidingPanelListener implements Drawer.OnDrawerListener {

    public final Activity activity;

    public SlidingPanelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard unconditionally, not only when it was shown implicitly.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
