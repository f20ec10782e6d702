// Stand-in for androidx.appcompat.app.AlertDialog: the framework AlertDialog and its Builder.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class CompatAlertDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
