/*
 * Process-wide startup that wires up settings, remote config, messaging, analytics, two ad SDKs,
 * the drawer image loader and Joda-Time. onCreate calls the init steps in a fixed order, and they
 * share state through appHelper, localizedText and remoteConfig. Most SDK calls do not wait for
 * completion; their callbacks only log results. Test and debug modes, read from appHelper, switch
 * on AdMob test devices, an FCM debug topic, a crash-report key and verbose MoPub logging.
 */
package com.garnonex.SBGitaHi4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.multidex.MultiDexApplication;
import androidx.startup.AppInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.danlew.android.joda.JodaTimeInitializer;

import unnamed.AdapterRegistry;
import unnamed.AdapterStatus;
import unnamed.AppHelper;
import unnamed.CrashReporter;
import unnamed.LocalizedText;
import unnamed.ResultTask;
import unnamed.TaskListener;
import unnamed.UserSettings;

public class ShrimadBhagavadGitaApplication extends MultiDexApplication {

    /**
     * Null until initSettings runs. It is also read inside the SDK callbacks registered later,
     * which may fire after onCreate returns.
     */
    public AppHelper appHelper = null;
    public LocalizedText localizedText = null;
    /**
     * Assigned in initPushManager from appHelper; null before that.
     */
    public UserSettings remoteConfig;

    public final void initAdMob() {

        // Outside ad test mode no RequestConfiguration is set. In test mode the listed test device
        // ids are applied globally before MobileAds.initialize, so ad requests from those devices
        // are served as test ads.
        if (appHelper.isAdTestMode() == true) {
            RequestConfiguration requestConfiguration;
            RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
            List<String> testDeviceIds = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "44DB95D874140F81F6965A0DA5A29BC8", "EE195988DF77EBBFBC230021309ED0C4", "BE0972C9DBB71353C5864DA4092F5AC4");
            builder.setTestDeviceIds(testDeviceIds);
            requestConfiguration = builder.build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }

        // The completion listener only logs: one line when initialization ends and one per
        // adapter, with its description, state and latency.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(AdapterRegistry.InitializationStatus initializationStatus)
            {
                appHelper.logInfo("ShrimadBhagavadGitaApplication::CreateAdMob Mobile Ads initialization completed");
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (Map.Entry<String, AdapterStatus> entry: statusMap.entrySet()) {
                    String adapterName = entry.getKey();
                    AdapterStatus status = entry.getValue();

                    appHelper.logInfo("ShrimadBhagavadGitaApplication::CreateAdMob Adapter Status Key = " + adapterName + " -- Desc = " + status.getDescription() + " -- Init State = " + status.getInitializationState() + " -- Latency = " + status.getLatency());
                }
            }
        });
    }

    public final void setDebugBuildFlag() {

        // The development-mode flag is attached to crash reports as IsDebugBuildData, but only
        // when crash reporting is enabled.
        if (appHelper.isCrashReportingEnabled())
            CrashReporter.getInstance().setCustomKey("IsDebugBuildData", appHelper.isDevelopmentMode());
    }

    public final void subscribeToFcmDebugTopic() {

        // Only in test mode is the device subscribed to the topic named by getAppLabel2131820752.
        // The outcome is logged and recorded as an event either way, and a failure is not retried.
        if (appHelper.isTestMode() == true) {
            final String topic = localizedText.getAppLabel2131820752(this);
            appHelper.getFirebaseMessaging().subscribeToTopic(topic)
                    .addOnCompleteListener(new TaskListener<Void>() {
                        @Override
                        public void onComplete(ResultTask<Void> task) {
                            String msg = "";
                            if (!task.isSuccessful()) {
                                msg = "FCM subscription failed for debug topic = " + topic;
                                appHelper.logWarning("ShrimadBhagavadGitaApplication::CreateFirebaseCloudMessagingTopicSubscriptions " + msg);
                                appHelper.logEvent("FCM debug topic subscription failed");
                            } else {
                                msg = "FCM subscription succeeded for debug topic = " + topic;
                                appHelper.logInfo("ShrimadBhagavadGitaApplication::CreateFirebaseCloudMessagingTopicSubscriptions " + msg);
                                appHelper.logEvent("FCM debug topic subscription succeeded");
                            }
                        }
                    });
        }
    }

    public final void initPushManager() {

        // Settings and defaults are applied before fetchAndActivate, and nothing here waits for
        // these calls to finish, so fetched values are not guaranteed to be active while onCreate
        // runs.
        remoteConfig = appHelper.getRemoteConfig();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // The minimum fetch interval comes from appHelper, which therefore decides how often
        // remote values can be refreshed.
        builder.setMinimumFetchIntervalInSeconds(appHelper.getRemoteConfigFetchInterval());
        FirebaseRemoteConfigSettings configSettings = builder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(appHelper.getRemoteConfigDefaults());
        remoteConfig.fetchAndActivate();
    }

    /**
     * Must run first, because every other step dereferences appHelper or localizedText, which stay
     * null until this point. Preferences are read on demand, so only the defaults are built here.
     */
    public final void initSettings() {
        // Load the settings
        appHelper = AppHelper.getInstance();
        // Load the text class
        localizedText = appHelper.getLocalizedText();

        appHelper.getRemoteConfigDefaults();

    }

    public final void initJodaTime() {
        // Runs Joda-Time's initializer explicitly through androidx.startup's AppInitializer.
        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer.class);
    }

    public final void initAnalytics() {

        appHelper.getAnalyticsInstance(this);
    }

    public final void registerImageLoader() {
        // Both placeholders resolve to the launcher icon, and the text variant ignores its text.
        // set loads the Uri with GlideApp into the view, showing defaultDrawable until the image
        // arrives.
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public Drawable placeholder(Context context) {
                return appHelper.getDrawableRes(context, R.drawable.ic_launcher);
            }


            @Override
            public Drawable placeholder(Context context, String text) {
                return placeholder(context);
            }


            @Override
            public void set(ImageView iv, Uri imageUri, Drawable defaultDrawable) {
                GlideApp.with(iv.getContext()).load(imageUri).placeholder(defaultDrawable).into(iv);
            }
        });
    }

    public final void initMoPubSdk() {

        // SdkConfiguration.Builder takes the ad unit id, here read from getAppLabel2131820995.
        // Test mode raises MoPub logging to DEBUG.
        SdkConfiguration.Builder sdkConfBuilder = new SdkConfiguration.Builder(localizedText.getAppLabel2131820995(this));

        if (appHelper.isTestMode())
            sdkConfBuilder.withLogLevel(MoPubLog.LogLevel.DEBUG);

        MoPub.initializeSdk(this, sdkConfBuilder.build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

                appHelper.logInfo("ShrimadBhagavadGitaApplication::CreateMoPub::onInitializationFinished");
            }
        });
    }

    public final void handleGdprConsent() {

        // Get the personal information manager
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();

        // Revoke consent when GDPR applies or it is not yet known
        Boolean gdprApplies = personalInfoManager.gdprApplies();
        // gdprApplies is null while it is not yet known whether GDPR applies. Both that case and
        // true revoke consent; only a definite false leaves consent untouched.
        if (gdprApplies == null || gdprApplies) {
            personalInfoManager.revokeConsent();
        }
    }

    public final void initSdk() {

        // Delegates to appHelper.initAppHelperCheck with the application; the messaging service
        // makes the same call before posting each notification.
        appHelper.initAppHelperCheck(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // handleGdprConsent is placed after initMoPubSdk, so MoPub.initializeSdk has already been
        // called before its personal information manager is read.
        initSettings();
        initPushManager();
        subscribeToFcmDebugTopic();
        setDebugBuildFlag();
        initSdk();
        initAnalytics();
        initAdMob();
        initMoPubSdk();
        registerImageLoader();
        initJodaTime();
        handleGdprConsent();

        // This event is logged only after every step above has returned without throwing.
        appHelper.logEvent("Application created");
    }


}
