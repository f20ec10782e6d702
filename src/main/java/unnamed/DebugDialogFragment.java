/*
 * Builds one AlertDialog whose message puts the app version, the Android release with its SDK
 * level, and the device maker and model on three lines.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

/**
 * Version and device details for a support request.
 */
public class DebugDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String details = "Version " + LocalizedText.getInstance().getVersion()
                + "\nAndroid " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")"
                + "\n" + Build.MANUFACTURER + " " + Build.MODEL;
        // A null listener on the positive button still dismisses the dialog; OK does nothing else.
        return new AlertDialog.Builder(getActivity())
                .setTitle("Debug")
                .setMessage(details)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
