/*
 * Runs the language picker screen: on creation it records ad-consent and billing state, starts
 * mobile ads, stores any push payload passed in the launch intent, and wires each language button
 * to open a chapter or book screen, or a start screen before the EULA is accepted. A splash slide
 * plays first, a bottom petal emitter starts after the first layout pass, and a reminder alarm is
 * scheduled from remote config. Each touch-down builds four petal emitters, which only run when
 * checkAndShowDialog allows them under the karma cooloff, free-use and points rules. Each lift
 * adds a tap, and maybeLoadAd sends the prepared banner request once the splash has ended and
 * enough taps have happened. Push bundles become a JSON string, either from plain kfcmd_ keys or
 * from joined kfcmd_json chunks that are then decrypted.
 */
package com.garnonex.SBGitaHi4;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.Purchase;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdapterStatus;
import org.joda.time.ReadableInstant;
import unnamed.AppHelper;
import unnamed.AdRequest;
import unnamed.BackKeyUtil;
import unnamed.KarmaDialog;
import unnamed.LoadAdError;
import unnamed.ConsentInformation;
import unnamed.ConsentRequestParameters;
import unnamed.FormError;
import unnamed.TaskListener;
import unnamed.UserMessagingPlatform;
import unnamed.ConfigFetchTask;
import unnamed.VersionInfoDialog;
import unnamed.ResultTask;
import unnamed.PetalAnimator;
import unnamed.BillingClient;
import unnamed.BillingClientStateListener;
import unnamed.BillingResult;
import unnamed.PurchasesUpdatedListener;

/**
 * Uses appHelper, settings, remoteConfig, analytics and reminderScheduler inherited from
 * BaseAppCompatActivity, and keeps the ad, splash, karma and touch-emitter state that the
 * lifecycle methods and callbacks below share.
 */
public class LangSelectActivity extends BaseAppCompatActivity {

    /**
     * Assigned only inside setupGoogleAdMobBanner, so it stays null when loadAdMobBanner never
     * runs or isLangAdAllowed refuses; every lifecycle hook and maybeLoadAd checks for null first.
     */
    public AdView mAdmobAdView;
    /**
     * Built together with mAdmobAdView but only sent later by maybeLoadAd, which decouples
     * preparing the banner from deciding when to load it.
     */
    public AdRequest mAdRequest;
    public FrameLayout mAdmobAdContainer;
    /**
     * Handed to setPersonalizedState in onCreate, replacing the null passed earlier in
     * onBeforeDisplay.
     */
    public VersionInfoDialog versionInfoDialog;

    /**
     * Touch emitters, replaced on every ACTION_DOWN and then reused by ACTION_MOVE and ACTION_UP
     * for the same gesture; all four stay null until the first touch.
     */
    public PetalAnimator flowerA;
    public PetalAnimator flowerB;
    public PetalAnimator flowerC;
    public PetalAnimator flowerD;

    /**
     * Set after the first loadAd call so maybeLoadAd sends at most one banner request per activity
     * instance.
     */
    public boolean mAdRequested = false;
    public CoordinatorLayout coordinatorLayout;
    public TextView subtitle;
    public ImageView image;
    /**
     * True from the moment the splash set starts until its alpha animation ends; while true
     * maybeLoadAd refuses to load.
     */
    public boolean mAnimationRunning;
    /**
     * Flipped by toggleLanguageTheme to alternate between the primary and accent colour each time
     * the banner is shown.
     */
    public boolean mLangToggle = true;
    /**
     * Counts completed touches (ACTION_UP); maybeLoadAd compares it with a remote-config
     * threshold.
     */
    public int mTapCount = 0;
    /**
     * Result of the latest checkAndShowDialog; move and up events only steer or stop the emitters
     * when the touch-down enabled them.
     */
    public boolean flowersActive = false;

    /**
     * Null means not yet read from remote config; initDefaultValues fills each one once.
     */
    public Integer maxFlowersOnEmit = null;
    public Integer maxFlowersOnTouch = null;

    /**
     * Static emitter tuning shared by positionFlowerIn and animateFlowerIn; because they are
     * static, loadAnimationScales overwriting minScale and maxScale affects every instance of this
     * activity. Touch emitters use ten times acceleration.
     */
    public static int duration = 200;
    public static int accelerationAngle = 90;
    public static int minAngle = 80;
    public static int maxAngle = 100;
    public static float minScale = 0.7f;
    public static float maxScale = 1.0f;
    public static float acceleration = 0.000001f;
    public static float minSpeed = 0.025f;
    public static float maxSpeed = 0.05f;
    /**
     * Holds the most recently created karma dialog so onResume can ask it to show a pending
     * message.
     */
    public KarmaDialog mKarmaDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lang;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public CharSequence getTitleText() {
        return null;
    }

    @Override
    public void onBeforeDisplay() {
        TextView hiButton = findViewById(R.id.hiLangButton);
        TextView gjLangPustak = findViewById(R.id.gjLangPustakButton);
        TextView headerView = findViewById(2131296649);
        ImageButton esButton = findViewById(R.id.esLangButton);
        ImageButton frButton = findViewById(R.id.frLangButton);
        appHelper.setAdPetal(this, 2131231097, hiButton);
        appHelper.setAdPetal(this, 2131231096, gjLangPustak);
        appHelper.setAdPetal(this, 2131231097, frButton);
        appHelper.setAdPetal(this, 2131231096, headerView);
        appHelper.setAdPetal(this, 2131231096, esButton);
        appHelper.setPersonalizedState(this, null);
    }

    @Override
    public void onBackPressed() {
        onExitRequested();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper.logInfo("Create Language page");

        // Anchor view for every snackbar shown by the karma methods and for the karma dialog's
        // pending message.
        coordinatorLayout = findViewById(R.id.lang_constraint_layout);
        setupPreferences();

        // Initialize default constants
        initDefaultValues();

        // The consent callback writes the EEA flag and npa value that setupGoogleAdMobBanner later
        // reads when building the ad request.
        setupConsent();

        setupBilling();

        // Initialized without a completion listener; the status map read next is only logged for
        // diagnostics.
        MobileAds.initialize(this, null);

        Map<String, AdapterStatus> statusMap =
                MobileAds.getInitializationStatus().getAdapterStatusMap();
        for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
            String adapterClass = entry.getKey();
            AdapterStatus status = entry.getValue();
            appHelper.logDebug("LangSelectActivity::onCreate Adapter Status Key = " + adapterClass +
                    " -- Desc = " + status.getDescription() + " -- Init State = " + status.getInitializationState() +
                    " -- Latency = " + status.getLatency());
        }

        // The launch intent may carry no FCM bundle; storeFcmBackground and convertFcmBundle
        // handle a null bundle by storing nothing.
        Intent intent = getIntent();
        Bundle data = intent.getBundleExtra("com.garnonex.SBGitaHi4.FCMDataBundle");
        storeFcmBackground(data);

        // The token is requested only to log whether one came back; its value is neither stored
        // nor logged here.
        FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new TaskListener<String>() {
                            @Override
                            public void onComplete(ResultTask<String> task) {
                                if (!task.isSuccessful()) {
                                    appHelper.logError(
                                            "LangSelectActivity::onCreate FirebaseMessaging.getInstance failed to get token.",
                                            task.getException());
                                    appHelper.logException(task.getException());
                                    return;
                                }

                                String token = task.getResult();

                                appHelper.logDebug(
                                        "LangSelectActivity::onCreate FirebaseMessaging token received = " + (token != null));
                            }
                        });

        // Config fetch runs in the background; nothing in this activity waits for its result.
        ConfigFetchTask task = new ConfigFetchTask(this);
        task.execute();

        // subtitle must be assigned before animateSplash fades it in and before setBannerVisible
        // toggles its visibility.
        subtitle = findViewById(R.id.subtitle);
        subtitle.setText(settings.getLabel2131820860(this));

        // Each image or text language button gets its own LangClickListener, which dispatches by
        // view id to openLanguage and the chapter path.
        TextView hiButton = findViewById(R.id.hiLangButton);
        hiButton.setOnClickListener(new LangClickListener(this));

        TextView gjButton = findViewById(R.id.gjLangButton);
        gjButton.setOnClickListener(new LangClickListener(this));

        ImageButton enButton = findViewById(R.id.enLangButton);
        enButton.setOnClickListener(new LangClickListener(this));

        ImageButton esButton = findViewById(R.id.esLangButton);
        esButton.setOnClickListener(new LangClickListener(this));

        ImageButton nlButton = findViewById(R.id.zhTwLangButton);
        nlButton.setOnClickListener(new LangClickListener(this));

        ImageButton deButton = findViewById(R.id.deLangButton);
        deButton.setOnClickListener(new LangClickListener(this));

        ImageButton frButton = findViewById(R.id.frLangButton);
        frButton.setOnClickListener(new LangClickListener(this));

        TextView hiLangPustak = findViewById(R.id.hiLangPustakButton);
        // Book (pustak) buttons use createPathIntent(false), so they open PustakActivity, or
        // StartActivity before the EULA is accepted, then call navigateBack.
        hiLangPustak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.logInfo("Selected " + settings.getLanguageName("hiLangPustakButton") + " lang");
                Intent intent = createPathIntent(false);
                intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "HiLang");
                startActivity(intent);
                navigateBack();
            }
        });

        // Same book flow as above, with GjLang as the selection extra.
        TextView gjLangPustak = findViewById(R.id.gjLangPustakButton);
        gjLangPustak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.logInfo("Selected " + settings.getLanguageName("gjLangPustakButton") + " lang");
                Intent intent = createPathIntent(false);
                intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "GjLang");
                startActivity(intent);
                navigateBack();
            }
        });
        // Same book flow, selecting TaLang.
        TextView taLangPustak = findViewById(R.id.taLangPustakButton);
        taLangPustak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.logInfo("Selected " + settings.getLanguageName("taLangPustakButton") + " lang");
                Intent intent = createPathIntent(false);
                intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "TaLang");
                startActivity(intent);
                navigateBack();
            }
        });

        // Same book flow, selecting KnLang.
        TextView knLangPustak = findViewById(R.id.knLangPustakButton);
        knLangPustak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.logInfo("Selected " + settings.getLanguageName("knLangPustakButton") + " lang");
                Intent intent = createPathIntent(false);
                intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "KnLang");
                startActivity(intent);
                navigateBack();
            }
        });

        // Same book flow, selecting MrLang.
        TextView mrLangPustak = findViewById(R.id.mrLangPustakButton);
        mrLangPustak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.logInfo("Selected " + settings.getLanguageName("mrLangPustakButton") + " lang");
                Intent intent = createPathIntent(false);
                intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "MrLang");
                startActivity(intent);
                navigateBack();
            }
        });

        // Same book flow, selecting NeLang.
        TextView neLangPustak = findViewById(R.id.neLangPustakButton);
        neLangPustak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.logInfo("Selected " + settings.getLanguageName("neLangPustakButton") + " lang");
                Intent intent = createPathIntent(false);
                intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "NeLang");
                startActivity(intent);
                navigateBack();
            }
        });

        // Opens an external VIEW intent whose URI is a prefix label, an inline JSON fragment and a
        // suffix label joined without escaping, giving prefix +
        // {"l":"HiLang","p":"4","s":"0","an":"0"} + suffix.
        TextView srbLink = findViewById(R.id.srbLink);
        srbLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.logInfo("Lang SRB url clicked");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.URL, "hiLangButton");
                String uriPrefix = settings.getLabel2131820863(LangSelectActivity.this);
                String uriLang = "{\"l\":\"" + "HiLang" + "\",\"p\":\"4\"," +
                        "\"s\":\"0\",\"an\":\"0\"}";
                String uriSuffix = settings.getLabel2131820864(LangSelectActivity.this);
                appHelper.logDebug("Lang Ram uri = " + uriPrefix + uriLang + uriSuffix);
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix + uriLang + uriSuffix));
                startActivity(sendIntent);
            }
        });

        // Each legacy-device check is independent and swaps in a bundled typeface only for the
        // views that show that script.
        if (appHelper.isLegacyDevice()) {
            Typeface shreeLipiHindi = appHelper.getFont(getAssets(), AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR);
            hiButton.setTypeface(shreeLipiHindi);
            hiLangPustak.setTypeface(shreeLipiHindi);
            srbLink.setTypeface(shreeLipiHindi);
        }

        if (appHelper.isGujaratiLegacyDevice()) {
            Typeface gujaratiFont = appHelper.getGujaratiFont(getAssets());
            gjButton.setTypeface(gujaratiFont);
            gjLangPustak.setTypeface(gujaratiFont);
        }

        if (appHelper.isTamilLegacyDevice()) {
            Typeface tamilFont = appHelper.getTamilFont(getAssets());
            taLangPustak.setTypeface(tamilFont);
        }

        if (appHelper.isKannadaLegacyDevice()) {
            Typeface kannadaFont = appHelper.getKannadaFont(getAssets());
            knLangPustak.setTypeface(kannadaFont);
        }

        if (appHelper.isMarathiLegacyDevice()) {
            Typeface marathiFont = appHelper.getMarathiFont(getAssets());
            mrLangPustak.setTypeface(marathiFont);
        }

        if (appHelper.isNepaliLegacyDevice()) {
            Typeface nepaliFont = appHelper.getNepaliFont(getAssets());
            neLangPustak.setTypeface(nepaliFont);
        }

        versionInfoDialog = new VersionInfoDialog();
        appHelper.setPersonalizedState(this, versionInfoDialog);

        // Must run before animateSplash, since it assigns image, which the splash animates and
        // whose frame animation the splash end listener stops.
        setupAdBannerPlaceholder();

        animateSplash();

        // Runs before the layout callback below fires, so startFlowerAnimation already sees the
        // resource-based min and max scales.
        loadAnimationScales();

        RelativeLayout layout = findViewById(R.id.lang_layout);

        // The listener removes itself on its first call, so startFlowerAnimation runs once, after
        // flower_container has been laid out.
        ViewTreeObserver vto = layout.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewTreeObserver obs = layout.getViewTreeObserver();
                            if (obs.isAlive()) {
                                removeLayoutListener(layout, this);
                            }
                            startFlowerAnimation();
                        }
                    }
            );
        }

        // The run count grows on each onCreate; the banner is only prepared when it exceeds the
        // remote threshold, e.g. with a threshold of 3 the fourth creation is the first to set it
        // up.
        if (appHelper.incrementLangRunCount(this) > remoteConfig.getLong(appHelper.getLangBannerAdMinRunCountKey())) {
            loadAdMobBanner();
        }

        // Footer reads decoration, help label, " v" and the version in Devanagari digits, then the
        // decoration again.
        String decoration = settings.getLabel2131820865(this);
        String helpLabel = appHelper.getHelpUrlText(this, settings.getLabel2131820866(this),
                settings.getLabel2131820867(this));
        String footerText = decoration + " " + helpLabel + " v" + settings.toDevanagariDigits(settings.getVersion())
                + " " + decoration;
        final TextView footer = findViewById(R.id.last);
        footer.setText(footerText);

        if(appHelper.isNotificationEnabled(this)) {
            appHelper.logInfo("Shlok reminder notification enabled in lang");
        }
        else {
            appHelper.logInfo("Shlok reminder notification disabled in lang");
        }
        // The reminder interval is a random value between the remote min and max; default and
        // current hour, minute and second values are all passed to the scheduler.
        String reminderTag = reminderScheduler.getTag();
        int reminderTime = appHelper.getRandomInt(appHelper.getReminderMinInterval(remoteConfig),
                appHelper.getReminderMaxInterval(remoteConfig));
        reminderScheduler.schedulePeriodicAlarm(this, reminderTag, reminderTime,
                appHelper.getReminderDefaultHour(remoteConfig),
                appHelper.getReminderDefaultMinute(remoteConfig), appHelper.getReminderDefaultSecond(remoteConfig),
                appHelper.getReminderHour(remoteConfig), appHelper.getReminderMinute(remoteConfig),
                appHelper.getReminderSecond(remoteConfig));
        appHelper.logUserSettings(analytics, this);
    }

    @Override
    public void onDestroy() {
        appHelper.logInfo("Destroy Language");
        if (mAdmobAdView != null) {
            mAdmobAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back keys are routed to onBackPressed, and the event is still passed to super
        // afterwards.
        if (BackKeyUtil.isBackKey(keyCode, msg)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public void onPause() {
        appHelper.logInfo("Pause Language");
        if (mAdmobAdView != null) {
            mAdmobAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        appHelper.logInfo("Resume Language");
        // Pending push data is only processed after the EULA has been accepted.
        if (appHelper.isEulaAccepted(this)) {
            appHelper.checkPendingFcm(this, "LA");
        }
        if (mAdmobAdView != null) {
            mAdmobAdView.resume();
        }
        // A karma dialog created by an earlier touch gets a chance to show its pending message on
        // return.
        if (mKarmaDialog != null) {
            mKarmaDialog.showPendingMessage(coordinatorLayout);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Loads maxFlowersOnTouch before the emitters below are built with it.
        initDefaultValues();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Four emitters with different drawables but the same count and 2500L argument,
            // created on every touch-down even when they end up not being started.
            flowerB = new PetalAnimator(LangSelectActivity.this, maxFlowersOnTouch, R.drawable.zap26, 2500L);
            flowerC = new PetalAnimator(LangSelectActivity.this, maxFlowersOnTouch, R.drawable.zap24, 2500L);
            flowerA = new PetalAnimator(LangSelectActivity.this, maxFlowersOnTouch, R.drawable.zap27, 2500L);
            flowerD = new PetalAnimator(LangSelectActivity.this, maxFlowersOnTouch, R.drawable.zap25, 2500L);
            int x = (int) event.getX(0);
            int y = (int) event.getY(0);
            // Besides deciding whether to animate, this sets flowersActive, which the move and up
            // branches read for the rest of the gesture.
            boolean dialogShown = checkAndShowDialog();
            if(dialogShown) {
                animateFlowerIn(flowerA, x, y);
                animateFlowerIn(flowerB, x, y);
                animateFlowerIn(flowerC, x, y);
                animateFlowerIn(flowerD, x, y);
            }
        }
        else if (action == MotionEvent.ACTION_MOVE) {
            int x = (int) event.getX(0);
            int y = (int) event.getY(0);
            if(flowersActive) {
                moveFlower(flowerA, x, y);
                moveFlower(flowerB, x, y);
                moveFlower(flowerC, x, y);
                moveFlower(flowerD, x, y);
            }
        }
        else if (action == MotionEvent.ACTION_UP) {
            // Lifting stops emission, then counts the tap; the incremented count is what
            // maybeLoadAd compares, so with a threshold of 2 the third tap can trigger the load.
            if(flowersActive) {
                releaseFlower(flowerA);
                releaseFlower(flowerB);
                releaseFlower(flowerC);
                releaseFlower(flowerD);
            }
            appHelper.logDefaultEvent(analytics);
            mTapCount++;
            maybeLoadAd();
        }
        // Every event is reported as consumed.
        return true;
    }

    /**
     * Used as the ad unit id of the karma dialog.
     */
    public String getLanguageKey() {
        return settings.getLabel2131820603(this);
    }

    /**
     * Check for Karma Points and show dialog if available
     */
    public boolean checkAndShowDialog() {
        // Traced cases: within the cooloff flowers run; after it, free uses left give a notice and
        // run; else enough karma points are spent and run; else the karma dialog opens and nothing
        // runs.
        flowersActive = false;
        if(isKarmaExpired()) {
            if(shouldShowKarmaDialog()) {
                showDaysLeftNotice();
                flowersActive = true;
            }
            else if (isAdDue()) {
                scheduleKarmaDialog();
                flowersActive = true;
            }
            else {
                showKarmaDialog();
                flowersActive = false;
            }
        }
        else {
            flowersActive = true;
        }
        return flowersActive;
    }

    /**
     * With limit 3, a count of 2 returns true and 3 returns false; a stored count outside
     * 0..limit, such as -1 or 5, is rewritten as 3 and also returns false.
     */
    public final boolean shouldShowKarmaDialog() {
        boolean show = false;
        int count = appHelper.getFreeFlowersUsedCount(this);
        int limit = appHelper.getMaxFreeFlowers(remoteConfig);
        if (count >= 0 && count <= limit) {
            if (count < limit) {
                show = true;
            }
        } else {
            count = limit;
            appHelper.setFreeFlowersUsedCount(this, count);
        }
        return show;
    }

    /**
     * Expired when the stored date is still the epoch (never set), lies in the future, or the
     * cooloff has passed; e.g. a one-day cooloff stamped at noon yesterday is expired just after
     * noon today.
     */
    public boolean isKarmaExpired() {
        long durationMs = appHelper.getKarmaFlowersCooloff(remoteConfig);
        ReadableInstant now = new DateTime();
        final DateTime lastFreeKarmaDate = appHelper.getLastFreeKarmaPointsDate(this);
        return (lastFreeKarmaDate.isEqual(appHelper.getEpoch())
                || lastFreeKarmaDate.isAfter(now) || now.isAfter(lastFreeKarmaDate.plus(durationMs)));
    }

    /**
     * Creates a fresh dialog on each call and replaces mKarmaDialog, so onResume only addresses
     * the newest one.
     */
    public final void showKarmaDialog() {
        // Create new dialog
        mKarmaDialog = new KarmaDialog();
        String languageKey = getLanguageKey();
        mKarmaDialog.setAdUnitId(languageKey);
        mKarmaDialog.setRewardText(settings.getLabel2131820869(this));
        mKarmaDialog.setCustomData(settings.getLabel2131820872(this));
        mKarmaDialog.setCancelable(true);
        mKarmaDialog.setUserName("HiLang");
        mKarmaDialog.show(getSupportFragmentManager(), "quickEarnMoreKarmaPointsFlowersDialogTag");
    }

    /**
     * Uses one free turn and restarts the cooloff by stamping now; the day count truncates, so
     * 172800000 ms shows 2 and 36 hours shows 1.
     */
    public final void showDaysLeftNotice() {
        int launchCount = appHelper.getFreeFlowersUsedCount(this) + 1;
        appHelper.setFreeFlowersUsedCount(this, launchCount);
        appHelper.setLastFreeKarmaPointsDate(this, new DateTime());
        long durationMs = appHelper.getKarmaFlowersCooloff(remoteConfig);
        String message = settings.getLabel2131820873(this);
        String notice = String.format(message, (int) (durationMs / (24 * 60 * 60 * 1000)));
        if (appHelper.isLocalizedLanguage(remoteConfig)) {
            notice = settings.toDevanagariDigits(notice);
        }
        appHelper.showPersonalizedSnackbar(this, coordinatorLayout, notice);
    }

    /**
     * Only reached when isAdDue holds, so subtracting the flower cost keeps points at or above
     * zero, e.g. 50 points with a cost of 10 become 40; the cooloff is restarted too.
     */
    public final void scheduleKarmaDialog() {
        long karmaPoints = appHelper.getCurrentKarmaPoints(this);
        appHelper.setKarmaPoints(this, settings.getLabel2131820874(this),
                karmaPoints - appHelper.getKarmaFlowersCount(remoteConfig), karmaPoints);
        appHelper.setLastFreeKarmaPointsDate(this, new DateTime());
        long durationMs = appHelper.getKarmaFlowersCooloff(remoteConfig);
        String notice = String.format(settings.getLabel2131820875(this), (int) (durationMs / (24 * 60 * 60 * 1000)));
        if (appHelper.isLocalizedLanguage(remoteConfig)) {
            notice = settings.toDevanagariDigits(notice);
        }
        // Show the notice only once
        if (!appHelper.isFreeKarmaPointsCheckMessageShown(this)) {
            appHelper.showPersonalizedSnackbar(this, coordinatorLayout, notice);
            appHelper.setFreeKarmaPointsCheckMessageShown(this, true);
        }
    }

    /**
     * Points equal to the flower cost already count as enough.
     */
    public final boolean isAdDue() {
        boolean adDue = false;
        long karmaPoints = appHelper.getCurrentKarmaPoints(this);
        if (karmaPoints >= appHelper.getKarmaFlowersCount(remoteConfig)) {
            adDue = true;
        }
        return adDue;
    }

    private void setupPreferences() {
        appHelper.logPreferenceEvent(this, remoteConfig);
    }

    /**
     * Swaps the banner with the subtitle and loading image; nothing happens while the ad view is
     * null, and each show also flips the theme colour.
     */
    public final void setBannerVisible(boolean visible) {
        if (mAdmobAdView != null) {
            mAdmobAdView.setEnabled(visible);
            if (visible) {
                mAdmobAdView.setVisibility(View.VISIBLE);
                subtitle.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                toggleLanguageTheme();
            } else {
                mAdmobAdView.setVisibility(View.GONE);
                subtitle.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Overwrites the static defaults with dimension resources, so scales can differ per device
     * configuration.
     */
    public final void loadAnimationScales() {
        minScale = appHelper.getResourceFloat(this, R.dimen.min_flower_scale);
        maxScale = appHelper.getResourceFloat(this, R.dimen.max_flower_scale);
    }

    /**
     * All four conditions must hold; this runs both when the splash ends and after every tap, so
     * whichever comes last triggers the single request.
     */
    public final void maybeLoadAd() {
        if (mAdmobAdView != null && !mAnimationRunning
                && mTapCount > remoteConfig.getLong(appHelper.getLangBannerAdOfferFlowersMinCountKey()) && !mAdRequested) {
            mAdmobAdView.loadAd(mAdRequest);
            mAdRequested = true;
        }
    }

    /**
     * The integer resource serves both as the emitter's emitting time and, scaled by 0.9, as
     * its duration: a count of 40 gives 36.
     */
    public final void startFlowerAnimation() {
        int count = appHelper.getActivityInteger(this, R.integer.flower_count);
        double fraction = count;
        View frameLayout = findViewById(R.id.flower_container);
        initDefaultValues();
        long duration = (long) (fraction * 0.9);
        // Each ambient emitter releases 5 particles per second from the container's bottom edge;
        // the local duration here shadows the static field that positionFlowerIn uses for
        // fade-out.
        positionFlowerIn(new PetalAnimator(this, maxFlowersOnEmit, R.drawable.zap26, duration), frameLayout, 5, count);
        positionFlowerIn(new PetalAnimator(this, maxFlowersOnEmit, R.drawable.zap24, duration), frameLayout, 5, count);
        positionFlowerIn(new PetalAnimator(this, maxFlowersOnEmit, R.drawable.zap27, duration), frameLayout, 5, count);
        positionFlowerIn(new PetalAnimator(this, maxFlowersOnEmit, R.drawable.zap25, duration), frameLayout, 5, count);
    }

    /**
     * Scales the remote base duration by the screen's long side over short side; e.g. 1000 with a
     * 1080x2400 portrait screen gives factor 2.22 and 2222.
     */
    public final void animateSplash() {
        Double toScalefactor = appHelper.getLionAnimDuration(remoteConfig);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        Double width_px = (double) dm.widthPixels;
        Double height_px = (double) dm.heightPixels;

        boolean landscape = false;
        // First check screen orientation
        try {
            // A missing isPortrait resource is treated as portrait.
            landscape = !appHelper.isAdhyaySnackbarOk(this, R.bool.isPortrait);
        } catch (Resources.NotFoundException ex) {
            landscape = false;
        }
        Double factor = 0.0;
        if (landscape) {
            factor = width_px / height_px;
        } else {
            factor = height_px / width_px;
        }

        // Ratios below 1 are clamped so the duration never falls below the base value.
        if(factor<1) {
            factor = 1.0;
        }

        Double durationD = toScalefactor * factor;
        int duration = durationD.intValue();

        // Initial Animation
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(image, "x",
                dm.widthPixels, (float) (-dm.widthPixels));
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(subtitle, View.ALPHA, 0f, 1f);
        AnimatorSet animationSet1 = new AnimatorSet();
        // Slide the image away while fading in the subtitle
        animationSet1.play(animation1).with(animation2);
        // The listener sits on the fade animation, which shares the set duration, so it fires as
        // the slide finishes too.
        animation2.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Stop loading animation
                AnimationDrawable rocketAnimation = (AnimationDrawable) image.getBackground();
                rocketAnimation.stop();
                image.setImageDrawable(null);
                mAnimationRunning = false;
                maybeLoadAd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationSet1.setDuration(duration);
        animationSet1.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet1.start();
        // Set after start(); the end listener clears it later.
        mAnimationRunning = true;
    }

    public final void toggleLanguageTheme() {
        if (mLangToggle) {
            appHelper.logNotification(this, appHelper.getPrimaryColor(this));
            mLangToggle = false;
        } else {
            appHelper.logNotification(this, appHelper.getAccentColorRes(this));
            mLangToggle = true;
        }
    }

    /**
     * Assigns image and starts its frame animation background; animateSplash and setBannerVisible
     * both depend on image being set here.
     */
    public final void setupAdBannerPlaceholder() {
        image = findViewById(R.id.loadingImage);
        image.setBackgroundResource(R.drawable.anim_fort);
        AnimationDrawable rocketAnimation = (AnimationDrawable) image.getBackground();
        rocketAnimation.start();
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Setup is posted to the container's message queue, so it runs after the current onCreate
     * work; the catch covers finding and posting, while setupGoogleAdMobBanner itself runs later
     * inside the Runnable.
     */
    public final void loadAdMobBanner() {
        if(appHelper.isLangAdAllowed(this)) {
            appHelper.logInfo("LSA Setup GAMB");
            try {
                mAdmobAdContainer = findViewById(R.id.ad_view_container);
                mAdmobAdContainer.post(new Runnable() {
                    @Override
                    public void run () {
                        setupGoogleAdMobBanner();
                    }
                });
            } catch (Exception ex) {
                appHelper.logException(ex);
                appHelper.logWarning(
                        "LSA SetupGoogleAdMobBanner::Exception occurred during mAdmobAdView load: "
                                + ex.getMessage());
            }
        }
    }

    /**
     * Creates the ad view, replaces anything in the container with it, and builds the request
     * without loading it; maybeLoadAd sends the request later.
     */
    public final void setupGoogleAdMobBanner() {
        mAdmobAdView = new AdView(LangSelectActivity.this);
        mAdmobAdView.setAdUnitId(settings.getLabel2131820602(LangSelectActivity.this));
        mAdmobAdContainer.removeAllViews();
        mAdmobAdContainer.addView(mAdmobAdView);
        AdRequest.Builder adRequestBuilder =
                new AdRequest.Builder();
        // When the stored consent flag marks EEA or unknown, the stored npa value is passed as a
        // network extra to the AdMob adapter.
        if (appHelper.isRequestLocationInEeaOrUnknown(this)) {
            Bundle extras = new Bundle();
            String npa = appHelper.intToString(appHelper.getNonPersonalizedAdsValue(this));
            extras.putString("npa", npa);
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        mAdRequest = adRequestBuilder.build();
        // Set an AdListener
        mAdmobAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // A null mediation adapter class name is logged separately from a named one.
                String adapterResponse = mAdmobAdView.getResponseInfo().getMediationAdapterClassName();
                if (adapterResponse == null) {
                    appHelper.logDebug(
                            "LSA GAMB SetupGoogleAdMobBanner::onAdLoaded");
                } else {
                    appHelper.logDebug("LSA GAMB SetupGoogleAdMobBanner::onAdLoaded "
                            + "Mediation adapter used = " + adapterResponse);
                }
                appHelper.logInfo("LSA GAMB onAdLoaded");
                // Code to be executed when an ad finishes loading.
                setBannerVisible(false);
                setBannerVisible(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                appHelper.logDebug(
                        "LSA SetupGoogleAdMobBanner::onAdFailedToLoad with domain = " + loadAdError.getDomain()
                                + " AND error code = " + loadAdError.getCode() + " AND error trans = "
                                +settings.getAdErrorCode(loadAdError.getCode()) + " AND message = " + loadAdError.getMessage());
                appHelper.logInfo("LSA GAMB onAdFailedToLoad error = " + loadAdError.getCode()
                        + " AND domain = " + loadAdError.getDomain() + " AND message = " + loadAdError.getMessage());
                // On failure the subtitle and loading image take the banner's place again.
                setBannerVisible(false);
            }

            @Override
            public void onAdImpression() {
                appHelper.logDebug("LSA SetupGoogleAdMobBanner::onAdImpression");
                appHelper.logInfo("LSA GAMB onAdImpression");
                super.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                appHelper.logDebug("LSA SetupGoogleAdMobBanner::onAdClicked");
                appHelper.logInfo("LSA GAMB onAdClicked");
                super.onAdClicked();
            }

            @Override
            public void onAdOpened() {
                appHelper.logDebug("LSA SetupGoogleAdMobBanner::onAdOpened");
                appHelper.logInfo("LSA GAMB onAdOpened");
            }

            @Override
            public void onAdClosed() {
                appHelper.logDebug("LSA SetupGoogleAdMobBanner::onAdClosed");
                appHelper.logInfo("LSA GAMB onAdClosed");
            }
        });
        // Size is computed from the container after the view is added.
        mAdmobAdView.setAdSize(appHelper.getAdaptiveAdSize(LangSelectActivity.this, mAdmobAdContainer));
    }

    /**
     * Reads both flower counts from config only once; after the first call both stay cached,
     * so config changes later in the session are not picked up.
     */
    public final void initDefaultValues() {
        // Called from both onTouchEvent and startFlowerAnimation, so whichever runs first loads
        // the values.
        if (maxFlowersOnEmit == null) {
            maxFlowersOnEmit = appHelper.getMaxFlowersOnEmit(remoteConfig);
        }
        if (maxFlowersOnTouch == null) {
            maxFlowersOnTouch = appHelper.getMaxFlowersOnTouch(remoteConfig);
        }
    }

    public final void setupConsent() {
        // Set tag for underage of consent. False means users are not underage.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentRequestParameters.Builder consentRequestBuilder =
                new ConsentRequestParameters.Builder();
        consentRequestBuilder.setTagForUnderAgeOfConsent(false);

        ConsentRequestParameters consentRequestParameters = consentRequestBuilder.build();
        // Runs asynchronously; success stores the EEA flag and npa value from the consent status,
        // and failure stores remote-config defaults for both.
        consentInformation.requestConsentInfoUpdate(
                this,
                consentRequestParameters,
                /* successListener= */ new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Status 2 means consent is required
                        boolean isRequestLocationInEeaOrUnknown =
                                consentInformation.getConsentStatus() == 2;
                        appHelper.logDebug(
                                "LangSelectActivity::CreateAdMobGDPRSetup::onConsentInfoUpdateSuccess isRequestLocationInEeaOrUnknown = " +
                                        isRequestLocationInEeaOrUnknown);
                        appHelper.logInfo("AdMobGDPRSetup Is Eea = " +
                                isRequestLocationInEeaOrUnknown);
                        appHelper.setRequestLocationInEeaOrUnknown(LangSelectActivity.this, isRequestLocationInEeaOrUnknown);
                        // The npa value is the remote on-value when consent is required, otherwise
                        // the off-value.
                        if(isRequestLocationInEeaOrUnknown) {
                            appHelper.setNonPersonalizedAdsValue(LangSelectActivity.this, appHelper.getNonPersonalizedAdsOn(remoteConfig));
                        }
                        else {
                            appHelper.setNonPersonalizedAdsValue(LangSelectActivity.this, appHelper.getNonPersonalizedAdsOff(remoteConfig));
                        }
                    }
                },
                /* failureListener= */ new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError requestConsentFailureError) {
                        // Consent not obtained; fall back to configured defaults
                        appHelper.logWarning(
                                "LangSelectActivity::CreateAdMobGDPRSetup::onConsentInfoUpdateFailure Error code = " +
                                        requestConsentFailureError.getErrorCode() + " AND message = "+
                                        requestConsentFailureError.getMessage());
                        appHelper.logInfo("AdMobGDPRSetup Error = " +
                                requestConsentFailureError.getErrorCode() + " AND msg = "+
                                requestConsentFailureError.getMessage());
                        appHelper.setRequestLocationInEeaOrUnknown(LangSelectActivity.this, appHelper.isRequestLocationInEeaDefault(remoteConfig));
                        appHelper.setNonPersonalizedAdsValue(LangSelectActivity.this, appHelper.getDefaultNonPersonalizedAds(remoteConfig));
                    }
                });
    }

    /**
     * The billing client is kept only in a local variable; its listeners log purchase results and
     * connection state without acting on purchases.
     */
    public final void setupBilling() {
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult,
                                            List<Purchase> purchases) {
                // Response code 0 with a purchase list logs once per purchase, 1 is treated as a
                // user cancel, and any other code is logged as an error.
                if (billingResult.getResponseCode() == 0
                        && purchases != null) {
                    for (Purchase purchase : purchases) {
                        appHelper.logDebug(
                                "LangSelectActivity::CreateGooglePlayBillingSetup:onPurchasesUpdated Handle Purchase");
                        appHelper.logInfo("Handle Purchase");
                    }
                } else if (billingResult.getResponseCode() == 1) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    appHelper.logWarning(
                            "LangSelectActivity::CreateGooglePlayBillingSetup:onPurchasesUpdated User Canceled Purchase");
                    appHelper.logInfo("User Canceled Purchase");
                } else {
                    // Handle any other error codes.
                    appHelper.logWarning(
                            "LangSelectActivity::CreateGooglePlayBillingSetup:onPurchasesUpdated Purchase Error = "
                            + billingResult.getResponseCode());
                    appHelper.logInfo("Purchase Error = " + billingResult.getResponseCode());
                }
            }
        });
        // Pending purchases are enabled before build.
        builder.enablePendingPurchases();
        BillingClient billingClient = builder.build();
        billingClient.startConnection(new BillingClientStateListener() {
             @Override
             public void onBillingSetupFinished(BillingResult billingResult) {
                               if (billingResult.getResponseCode() == 0) {
                                   // The billing client is ready.
                                   appHelper.logDebug(
                                           "LangSelectActivity::CreateGooglePlayBillingSetup:onBillingSetupFinished Billing Client Ready");
                                   appHelper.logInfo("Billing Client Ready");
                               }
                           }
                           @Override
                           public void onBillingServiceDisconnected() {
                               appHelper.logDebug(
                                       "LangSelectActivity::CreateGooglePlayBillingSetup:onBillingSetupFinished Bill Client Disconnected");
                               appHelper.logInfo("Billing Client Disconnected");
                           }
                       });
    }

    /**
     * Configures an ambient emitter with the static fade, base acceleration, scale, speed and
     * angle ranges, then emits from the bottom of the given view.
     */
    public final void positionFlowerIn(PetalAnimator flower, View frameLayout, int particlesPerSecond, int emittingTime) {
        if(flower != null) {
            flower.setFadeOut(duration, new AccelerateInterpolator());
            flower.setAcceleration(acceleration, accelerationAngle);
            flower.setScaleRange(minScale, maxScale);
            flower.setSpeedAndAngleRange(minSpeed, maxSpeed, minAngle, maxAngle);
            flower.emitFrom(frameLayout, Gravity.BOTTOM, particlesPerSecond, emittingTime);
        }
    }

    /**
     * Touch emitters differ from the ambient ones by tenfold acceleration and a -45 to 45 rotation
     * range, and they emit at the touch point with an argument of 11.
     */
    public final void animateFlowerIn(PetalAnimator flower, int startX, int startY) {
        if(flower != null) {
            flower.setScaleRange(minScale, maxScale);
            flower.setSpeedAndAngleRange(minSpeed, maxSpeed, minAngle, maxAngle);
            flower.setAcceleration(acceleration * 10, accelerationAngle);
            flower.setFadeOut(duration, new AccelerateInterpolator());
            flower.setRotationRange(-45, 45);
            flower.emitAt(startX, startY, 11);
        }
    }

    /**
     * Moves the emit point of a running emitter; null emitters, possible before the first touch,
     * are ignored.
     */
    public final void moveFlower(PetalAnimator flower, int startX, int startY) {
        if(flower!=null) {
            flower.updateEmitPoint(startX, startY);
        }
    }

    /**
     * Null-guarded stop.
     */
    public final void releaseFlower(PetalAnimator flower) {
        if(flower!=null) {
            flower.stopEmitting();
        }
    }

    /**
     * Maps each image or text language button id to a selection string and a name key; any other
     * id is ignored.
     */
    public final class LangClickListener implements View.OnClickListener {

        public LangSelectActivity activity;

        public LangClickListener(LangSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.hiLangButton) {
                activity.openLanguage("HiLang", "hiLangButton");
            } else if (v.getId() == R.id.gjLangButton) {
                activity.openLanguage("GjLang", "gjLangButton");
            } else if (v.getId() == R.id.enLangButton) {
                activity.openLanguage("EnLang", "enLangButton");
            } else if (v.getId() == R.id.esLangButton) {
                activity.openLanguage("EsLang", "esLangButton");
            } else if (v.getId() == R.id.zhTwLangButton) {
                activity.openLanguage("ZhTwLang", "zhTwLangButton");
            } else if (v.getId() == R.id.deLangButton) {
                activity.openLanguage("DeLang", "deLangButton");
            } else if (v.getId() == R.id.frLangButton) {
                activity.openLanguage("FrLang", "frLangButton");
            }
        }
    }

    /**
     * Chapter path: createPathIntent(true), the selection extra, then navigateBack; the type key
     * is used only to look up the logged name.
     */
    public void openLanguage(String language, String type) {
        appHelper.logInfo("Selected " + settings.getLanguageName(type) + " lang");
        Intent intent = createPathIntent(true);
        intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", language);
        startActivity(intent);
        navigateBack();
    }

    /**
     * Before the EULA is accepted both paths open StartActivity, but the PathSelection extra still
     * records whether the chapter or book path was chosen.
     */
    public final Intent createPathIntent(boolean getAdhyaya) {
        Intent intent;
        if (appHelper.isEulaAccepted(this)) {
            if (getAdhyaya) {
                intent = new Intent(this, AdhyayActivity.class);
            } else {
                intent = new Intent(this, PustakActivity.class);
            }
        } else {
            intent = new Intent(this, StartActivity.class);
        }
        if (getAdhyaya) {
            intent.putExtra("com.garnonex.SBGitaHi4.PathSelection", "AdhyayPath");
        } else {
            intent.putExtra("com.garnonex.SBGitaHi4.PathSelection", "PustakPath");
        }
        return intent;
    }

    public final void onExitRequested() {
        appHelper.finishActivity(this);
        navigateBack();
    }

    /**
     * Only a non-null, non-empty payload sets the FCM flag and is saved; otherwise nothing is
     * stored.
     */
    public final void storeFcmBackground(Bundle data) {
        String strFcmPayload = convertFcmBundle(data);
        if (strFcmPayload != null && strFcmPayload.length() > 0) {
            appHelper.logInfo("Set FCM BG");
            appHelper.setFcmDataAvailable(this, true);
            appHelper.saveFcmBundle(this, strFcmPayload);
        }
    }

    /**
     * Only kfcmd_tv equal to 1 yields a payload, with kfcmd_en equal to 1 choosing the encrypted
     * path; missing, empty or non-numeric values count as 0, so e.g. a tv of "abc" returns null.
     */
    public final String convertFcmBundle(Bundle data) {
        appHelper.logInfo("Convert FCM BG");
        String strFcmPayload = null;
        if (data != null) {
            try {
                int versioning = 0;
                int encrypted;
                try {
                    String strEn = data.getString("kfcmd_en", "0");
                    if (strEn != null && strEn.length() > 0) {
                        encrypted = Integer.valueOf(strEn);
                    } else {
                        encrypted = 0;
                    }
                } catch (NumberFormatException ex) {
                    appHelper.logError(
                            "LangSelectActivity::ConvertFCMDataKeyValuesReceivedInAppBackgroundToJSON NumberFormatException occurred",
                            ex);
                    appHelper.logException(ex);
                    encrypted = 0;
                }
                try {
                    String strTv = data.getString("kfcmd_tv", "0");
                    if (strTv != null && strTv.length() > 0) {
                        versioning = Integer.valueOf(strTv);
                    }
                } catch (NumberFormatException ex) {
                    appHelper.logError(
                            "LangSelectActivity::ConvertFCMDataKeyValuesReceivedInAppBackgroundToJSON NumberFormatException occurred",
                            ex);
                    appHelper.logException(ex);
                }
                if (versioning == 1) {
                    // Version 1
                    if (encrypted == 1) {
                        // Encrypted
                        strFcmPayload = convertEncryptedFcmBundle(data);
                    } else {
                        // Unencrypted
                        strFcmPayload = convertFcmBundleV1(data);
                    }
                }
            } catch (Exception ex) {
                appHelper.logError(
                        "LangSelectActivity::ConvertFCMDataKeyValuesReceivedInAppBackgroundToJSON Exception",
                        ex);
                appHelper.logException(ex);
            }
        }
        return strFcmPayload;
    }

    /**
     * Copies every key containing kfcmd_, including the en and tv flags, with a non-null value
     * into one JSON object; null is returned when none qualify.
     */
    public final String convertFcmBundleV1(Bundle data) {
        appHelper.logInfo("Convert FCM BG v1");
        String strFcmPayload = null;
        try {
            JSONObject jObject = new JSONObject();
            boolean notNull = false;
            if (data != null) {
                for (String key : data.keySet()) {
                    if (key != null && key.contains("kfcmd_")) {
                        // A non-String value makes the cast throw, which the outer catch in
                        // convertFcmBundle turns into a null result.
                        String value = (String) data.get(key);
                        if (value != null) {
                            notNull = true;
                            jObject.put(key, value);
                        }
                    }
                }
            }
            if (notNull) {
                strFcmPayload = jObject.toString();
            }
        } catch (JSONException ex) {
            appHelper.logError(
                    "LangSelectActivity::ConvertFCMDataKeyValuesReceivedInAppBackgroundToJSONVersion1 JSONException",
                    ex);
            appHelper.logException(ex);
        }
        return strFcmPayload;
    }

    /**
     * Joins all kfcmd_json chunk values in the set's order, strips one pair of surrounding quotes
     * from each, e.g. "\"ab\"" and "cd" give abcd, and decrypts the result with a label string.
     */
    public final String convertEncryptedFcmBundle(Bundle data) {
        appHelper.logInfo("Convert Enc FCM BG v1");
        String strFcmPayload = null;
        boolean notNull = false;
        String firebaseMessageData = null;
        if (data != null) {
            // Chunks are joined in the order in which they were split (kfcmd_json1, kfcmd_json2,
            // ..., kfcmd_json10).
            TreeSet<String> keys = new TreeSet<>(ShrimadBhagavadGitaFirebaseMessagingService.CHUNK_ORDER);
            // Adding the bundle keys to the ordered set fixes the join order, and each chunk key
            // appears once.
            keys.addAll(data.keySet());
            for (String key : keys) {
                if (key != null && key.contains("kfcmd_json")) {
                    String jsonStringChunk = (String) data.get(key);
                    if (jsonStringChunk != null) {
                        // Strip surrounding quotes from the chunk
                        if (jsonStringChunk.charAt(0) == '"'
                                && jsonStringChunk.charAt(jsonStringChunk.length() - 1) == '"') {
                            jsonStringChunk = jsonStringChunk.substring(1,
                                    jsonStringChunk.length() - 1);
                        }
                        if (firebaseMessageData == null) {
                            firebaseMessageData = jsonStringChunk;
                        } else {
                            firebaseMessageData += jsonStringChunk;
                        }
                        notNull = true;
                    }
                }
            }
        }

        // decrypting data
        if (notNull) {
            strFcmPayload = appHelper.decryptFcm(firebaseMessageData,
                    settings.getLabel2131821042(this));
        }
        return strFcmPayload;
    }

}
