package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.garnonex.SBGitaHi4.R;

/**
 * The app's share link, to be scanned or copied, in a dialog.
 */
public class QrDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage(LocalizedText.getInstance().getBitlyUrl(0, 0))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
