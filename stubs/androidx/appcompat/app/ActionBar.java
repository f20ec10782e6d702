// Stand-in for androidx.appcompat.app.ActionBar, acting on the Toolbar set as support action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {

    private final Toolbar toolbar;
    private CharSequence title;
    private int upIndicator;

    public ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
    }

    public void setDisplayShowTitleEnabled(boolean show) {
        if (show) {
            toolbar.setTitle(title);
        } else {
            title = toolbar.getTitle();
            toolbar.setTitle(null);
        }
    }

    public void setHomeAsUpIndicator(int resId) {
        upIndicator = resId;
    }

    public void setDisplayHomeAsUpEnabled(boolean show) {
        if (show) {
            // Without an indicator this stub shows a framework drawable, not AppCompat's themed up
            // arrow.
            toolbar.setNavigationIcon(upIndicator != 0 ? upIndicator : android.R.drawable.ic_menu_revert);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }
}
