/*
 * Builds a one-button alert titled with the app's label. Its message is a localized label from
 * LocalizedText, a space, then the version string. The OK button has no listener, so it only
 * dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.garnonex.SBGitaHi4.BaseAppCompatActivity;

/**
 * Tells the user which version was installed: shown once after an upgrade.
 */
public class VersionInfoDialog extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast needs the host to be a BaseAppCompatActivity; any other host throws
        // ClassCastException here.
        BaseAppCompatActivity activity = (BaseAppCompatActivity) getActivity();
        LocalizedText text = LocalizedText.getInstance();
        return new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(text.getLabel2131820755(activity) + " " + text.getVersion())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
