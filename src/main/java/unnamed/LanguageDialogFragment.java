/*
 * Reads an optional language from its arguments and shows the app name above the title text that
 * LocalizedText builds for that language.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.garnonex.SBGitaHi4.BaseAppCompatActivity;
import com.garnonex.SBGitaHi4.R;

/**
 * The About dialog: app, version and the language passed as argument LangSelection.
 */
public class LanguageDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments bundle, or no value under the key, lang is null and that null is
        // passed on to getTitleWithLang.
        String lang = getArguments() == null ? null : getArguments().getString("com.garnonex.SBGitaHi4.LangSelection");
        // The unchecked cast requires the host to be a BaseAppCompatActivity.
        BaseAppCompatActivity activity = (BaseAppCompatActivity) getActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(LocalizedText.getInstance().getTitleWithLang(activity, lang))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
