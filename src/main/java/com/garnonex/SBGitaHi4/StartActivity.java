/*
 * EULA screen that shows the chosen language, accepts with the OK button, rejects on back and then
 * starts the next activity. onCreate reads the intent extras into fields and sets the header. When
 * the EULA was already accepted and the widget flag is set, it goes straight on as if accepted.
 * createNextIntent picks the Shlok, Pustak or Adhyay activity from those fields, and
 * onEulaAccepted copies the language, adhyay and shlok numbers onto it. The options menu can
 * reopen language selection or show the EULA dialog.
 */
package com.garnonex.SBGitaHi4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.AppHelper;
import unnamed.BackKeyUtil;
import unnamed.ClickTarget;
import unnamed.EulaDialog;
import unnamed.ButtonClickListener;

public class StartActivity extends BaseAppCompatActivity implements ClickTarget {

    /**
     * These fields are filled by readIntentExtras during onCreate, and createNextIntent and
     * onEulaAccepted read them, so they must be set before either runs.
     */
    public String langSelection;
    public Integer adhyayNumber;
    public Integer shlokNumber;
    public String shlokWidgetClicked;
    public String pathSelection;

    public EulaDialog eulaDialog = null;

    @Override
    public CharSequence getTitleText() {
        return appHelper.getHelpUrlText(this, settings.getLabel2131820876(this), settings.getLabel2131820877(this));
    }

    @Override
    public void onEulaAccepted() {
        Intent intent;
        // The next intent is built before acceptance is stored. Only the three values below are
        // added here; the widget flag is added inside createNextIntent.
        intent = createNextIntent(this);

        appHelper.setEulaAccepted(this, true);

        // Pass the LangSelection to the next activity
        intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", langSelection);
        intent.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", adhyayNumber);
        intent.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", shlokNumber);
        startActivity(intent);
        navigateBack();
    }

    /**
     * The OK button accepts the EULA.
     */
    @Override
    public void handleClick() {
        onEulaAccepted();
    }

    @Override
    public void onEulaRejected() {
        // Storing false means a later widget launch cannot skip this screen. The activity is then
        // ended through appHelper.finishActivity and navigateBack.
        appHelper.setEulaAccepted(this, false);
        appHelper.finishActivity(StartActivity.this);
        navigateBack();
    }

    @Override
    public void onBackPressed() {
        onEulaRejected();
    }

    /**
     * A null argument is ignored, and a close error is recorded and swallowed, so this can run in
     * a finally block even when opening failed.
     */
    public final void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException e) {
            appHelper.recordException(e);
        }
    }

    /**
     * Reads the eula asset line by line, ending every line with a newline (even the last), and
     * returns the StringBuilder itself as the CharSequence. On an IOException the text of
     * getLabel2131820878 is returned instead, and the reader is closed in both cases.
     */
    public CharSequence loadEulaText() {
        BufferedReader in = null;
        String text;
        try {
            in = new BufferedReader(new InputStreamReader(getAssets().open("eula")));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder;
        } catch (IOException e) {
            appHelper.recordException(e);
            text = settings.getLabel2131820878(this);
        } finally {
            closeQuietly(in);
        }
        return text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper.logEvent("Create About");

        // Setup the button click listener
        Button btn = (Button) findViewById(R.id.btnOk);
        // ButtonClickListener receives this activity as its ClickTarget, so a click lands in
        // handleClick.
        btn.setOnClickListener(new ButtonClickListener(this));

        // Read any extras passed into our intent
        readIntentExtras();

        // Setup the top header
        setupHeader();

        // Determine if we were launched by the widget
        checkWidgetShlokLaunch();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_eula, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike on the splash screen, the key is still passed to super.onKeyDown after
        // onBackPressed has rejected the EULA.
        if (BackKeyUtil.isBackKey(keyCode, event)) {
            onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; unknown ones return whatever the superclass returns.
        boolean retVal = true;

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_item_change_lang:
                appHelper.logEvent("About change lang");
                Intent intent = new Intent(this, LangSelectActivity.class);
                startActivity(intent);
                navigateBack();
                break;
            case R.id.menu_item_view_eula:
                showEula();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    /**
     * A new EulaDialog is created on each call, and it is shown only while the activity is not
     * finishing, so no dialog is attached to an activity that is closing.
     */
    public final void showEula() {
        // Create an instance of the prompt dialog fragment
        eulaDialog = new EulaDialog();

        // Display the eula prompt dialog fragment
        if (isFinishing() == false) {
            appHelper.logEvent("Show EULA");
            eulaDialog.show(getSupportFragmentManager(), "eulainfo");
        }
    }

    public final void readIntentExtras() {

        // Missing numbers default to 0, and a missing or empty language defaults to HiLang; the
        // other strings stay null when absent.
        final Integer defaultIntValue = 0;

        // Get a handle to the intent
        Intent theIntent = getIntent();
        Intent intent = getIntent();

        // Read the intent extras
        langSelection = intent.getStringExtra("com.garnonex.SBGitaHi4.LangSelection");
        adhyayNumber = theIntent.getIntExtra("com.garnonex.SBGitaHi4.AdhyayNumber", defaultIntValue);
        shlokNumber = theIntent.getIntExtra("com.garnonex.SBGitaHi4.ShlokNumber", defaultIntValue);
        shlokWidgetClicked = intent.getStringExtra("com.garnonex.SBGitaHi4.ShlokWidgetClicked");
        pathSelection = intent.getStringExtra("com.garnonex.SBGitaHi4.PathSelection");

        // If we have no language selection passed to this activity, use default
        if (langSelection == null || langSelection.isEmpty() || langSelection == "") {
            langSelection = "HiLang";
        }
    }

    public final void setupHeader() {

        // Set the language name
        TextView tvLangName = (TextView) findViewById(R.id.tvLanguageName);
        // The language label comes from settings.getLocalizedLabel; on legacy devices it also gets
        // the Noto Sans Devanagari font from the assets.
        tvLangName.setText(settings.getLocalizedLabel(this, langSelection));

        // Set custom typeface for the title text
        if (appHelper.isLegacyDevice()) {
            tvLangName.setTypeface(
                    appHelper.getFont(getAssets(), AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR));
        }
    }

    /**
     * The shortcut needs both a stored acceptance and the widget flag, which matches ignoring case
     * (shlokwidgetclicked also passes). A user who has never accepted still sees the EULA.
     */
    public final void checkWidgetShlokLaunch() {
        // If we were launched by the widget, just show the next activity
        if (appHelper.isEulaAccepted(this) && shlokWidgetClicked != null) {
            if ("ShlokWidgetClicked".equalsIgnoreCase(shlokWidgetClicked)) {
                onEulaAccepted();
                return;
            }
        }
    }

    public final Intent createNextIntent(Context context) {

        Intent nextIntent;

        // The widget flag takes precedence over the path choice. Otherwise a PathSelection of
        // PustakPath, ignoring case, opens PustakActivity, and anything else, including null,
        // opens AdhyayActivity.
        if (shlokWidgetClicked != null) {
            appHelper.logEvent("Passing widget click to Shlok");
            nextIntent = new Intent(context, ShlokActivity.class);

            nextIntent.putExtra("com.garnonex.SBGitaHi4.ShlokWidgetClicked", shlokWidgetClicked);
        } else {
            if (pathSelection != null && "PustakPath".equalsIgnoreCase(pathSelection)) {
                appHelper.logEvent("Starting Pustak");
                nextIntent = new Intent(context, PustakActivity.class);
            } else {
                appHelper.logEvent("Starting Adhyay");
                nextIntent = new Intent(context, AdhyayActivity.class);
            }
        }

        return nextIntent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.start_activity;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbarStart;
    }
}
