/*
 * Routes the dialog's two buttons straight to the host activity's EULA callbacks; the dialog keeps
 * no state of its own.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.garnonex.SBGitaHi4.StartActivity;

/**
 * Shows the EULA text of the host StartActivity; accepting or declining answers the host as its
 * ClickTarget.
 */
public class EulaDialog extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast is unchecked, so the fragment must be shown from a StartActivity or creating
        // the dialog throws ClassCastException. The reference is final so the anonymous listeners
        // can use it.
        final StartActivity activity = (StartActivity) getActivity();
        return new AlertDialog.Builder(activity)
                .setMessage(activity.loadEulaText())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.onEulaAccepted();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the Cancel button calls onEulaRejected. Dismissing by back or by
                        // touching outside calls neither callback, since no cancel listener is
                        // set.
                        activity.onEulaRejected();
                    }
                })
                .create();
    }
}
