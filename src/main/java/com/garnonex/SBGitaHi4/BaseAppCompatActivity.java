package com.garnonex.SBGitaHi4;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AppHelper;
import unnamed.LocalizedText;
import unnamed.ReminderScheduler;
import unnamed.ShlokData;
import unnamed.TextHelper;
import unnamed.UnlockHelper;
import unnamed.UserSettings;
import unnamed.ResultTask;
import unnamed.TaskListener;

/**
 * Base activity that sets up the shared helpers, remote config, analytics and toolbar.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * These stay null until initHelpers runs at the start of onCreate.
     */
    public AppHelper appHelper = null;
    public LocalizedText settings = null;
    public TextHelper textHelper = null;
    public ShlokData navHelper = null;
    public UnlockHelper unlockHelper = null;
    public FirebaseAnalytics analytics;
    public ReminderScheduler reminderScheduler = null;

    public UserSettings remoteConfig;                 // Remote Configuration

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers come first because remote config, analytics and the subclass hooks below all use
        // appHelper.
        initHelpers();
        // The layout must be set before setupToolbar, or findViewById has nothing to search.
        setContentView(getLayoutResId());
        initRemoteConfig();
        initAnalytics();

        // getToolbarId and getTitleText run here, inside super.onCreate. Subclass overrides may
        // rely only on the helpers, not on fields set later in the subclass's own onCreate.
        setupToolbar();
        onBeforeDisplay();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        onAfterDisplay();
    }

    /**
     * Obtain the Firebase Analytics instance
     */
    public final void initAnalytics() {
        analytics = appHelper.getAnalyticsInstance(this);
    }

    /**
     * Fetch and activate the remote config
     */
    public final void initRemoteConfig() {
        remoteConfig = appHelper.getRemoteConfig();
        // The result goes to CreateFirebaseRemoteConfigActivateOnCompleteListener, which only
        // writes debug logs.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new BaseAppCompatActivity.CreateFirebaseRemoteConfigActivateOnCompleteListener());
    }

    /**
     * Initialize helpers
     */
    public final void initHelpers() {
        appHelper = AppHelper.getInstance();
        settings = appHelper.getLocalizedText();
        textHelper = appHelper.getThemeHelper();
        navHelper = appHelper.getShlokData();
        unlockHelper = appHelper.getRemoteHelper();
        reminderScheduler = ReminderScheduler.getInstance();
    }

    /**
     * Set up the toolbar if available
     */
    public final void setupToolbar() {
        // When the id matches no view in the layout, toolbar stays null and all toolbar setup is
        // skipped.
        toolbar = (Toolbar) findViewById(getToolbarId());
        if (toolbar != null) {
            // The title is set on the toolbar before it becomes the support action bar.
            updateToolbarTitle();
            toolbar.setTitleTextAppearance(this, R.style.RobotoSlabBold);
            setSupportActionBar(toolbar);
            // Non-null here, because setSupportActionBar was just given a toolbar.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(shouldShowTitle());
            if (shouldShowNavIcon()) {
                actionBar.setHomeAsUpIndicator(getNavIconRes());
                actionBar.setDisplayHomeAsUpEnabled(shouldShowNavIcon());
            }
        }
    }


    /**
     * Navigate back
     */
    public void navigateBack() {
        appHelper.finishActivity(this);
    }

    /**
     * Update toolbar title
     */
    public void updateToolbarTitle() {
        Toolbar currentToolbar = toolbar;
        if (currentToolbar != null) {
            // getTitleText may return null, as AnukramanikaActivity's does.
            currentToolbar.setTitle(getTitleText());
        }
    }

    /**
     * Refresh data; does nothing by default
     */
    public void refreshData() {
    }

    /**
     * Hook for subclasses, called at the end of onCreate; does nothing by default
     */
    public void onBeforeDisplay() {
    }

    /**
     * Hook for subclasses, called on each resume once the screen shows; does nothing by default
     */
    public void onAfterDisplay() {
    }

    /**
     * @return layout resource id
     */
    public abstract int getLayoutResId();

    /**
     * @return toolbar id
     */
    public abstract int getToolbarId();

    /**
     * @return title text
     */
    public abstract CharSequence getTitleText();

    /**
     * @return whether show title or not
     */
    public boolean shouldShowTitle() {
        return true;
    }

    /**
     * @return whether show navigation icon or not
     */
    public boolean shouldShowNavIcon() {
        return true;
    }

    /**
     * @return navigation icon resource
     */
    public int getNavIconRes() {
        return R.drawable.ic_action_navigation_arrow_back;
    }

    /**
     * Logs the outcome of the remote config fetch-and-activate task.
     */
    public class CreateFirebaseRemoteConfigActivateOnCompleteListener implements TaskListener<Boolean> {
        public CreateFirebaseRemoteConfigActivateOnCompleteListener() {
        }

        @Override
        public void onComplete(ResultTask<Boolean> task) {
            if (task.isSuccessful()) {
                appHelper.logDebug("BaseAppCompatActivity::CreateFirebaseRemoteConfigActivateOnCompleteListener Activate succeeded");
                if (task.getResult()) {
                    appHelper.logDebug("BaseAppCompatActivity::CreateFirebaseRemoteConfigFetchAndActivateOnCompleteListener Remote fetched config params activated");
                } else {
                    appHelper.logDebug("BaseAppCompatActivity::CreateFirebaseRemoteConfigFetchAndActivateOnCompleteListener Remote fetched config params are already activated");
                }
            } else {
                appHelper.logDebug("BaseAppCompatActivity::CreateFirebaseRemoteConfigActivateOnCompleteListener Activate failed");
            }
        }
    }
}
