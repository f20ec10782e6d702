/*
 * Shows one shlok of one pustak at a time, with an optional translation and a button into the full
 * Gita screens, and lets the reader step between shloks with previous and next arrows. onCreate
 * reads the language, pustak and shlok from saved state or the launching intent, loads the
 * pustak's shlok count, sets up Google and MoPub banner and interstitial ads, and then calls
 * refreshViews to fill the text. Each displayed shlok is saved as last read and rewards karma, and
 * the karma total is shown in timeView. Back presses go through handleBackPress, which may show an
 * interstitial first and then navigates back once that ad is dismissed or fails to show. Both
 * banners' load callbacks share setAdVisibility, which also drives the pulsing shlok icon.
 */
package com.garnonex.SBGitaHi4;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import unnamed.AdError;
import unnamed.AdRequest;
import unnamed.AppHelper;
import unnamed.BackKeyUtil;
import unnamed.BottomSheet;
import unnamed.FullScreenContentCallback;
import unnamed.IconDrawable;
import unnamed.InterstitialAd;
import unnamed.InterstitialLoadCallback;
import unnamed.LoadAdError;
import unnamed.BottomSheetItem;

public class PustakShlokActivity extends BaseAppCompatActivity {

    /**
     * Google banner, created in createAdView and null until then; it is paused, resumed and
     * destroyed with the activity lifecycle.
     */
    public AdView adView;
    public FrameLayout adFrame;
    /**
     * Wrapper that setAdVisibility shows or hides; it is assigned by whichever banner setup runs.
     */
    public RelativeLayout adContainer;
    public MoPubView moPubBanner;
    public MoPubInterstitial moPubInterstitial;
    /**
     * Loaded Google interstitial, non-null only between onAdLoaded and a show attempt;
     * handleBackPress checks it to prefer it over MoPub.
     */
    public InterstitialAd interstitialAd;

    public String langSelection;
    /**
     * Launch flags read only from the intent; isLaunchedFromList compares them with fixed markers
     * to decide whether interstitials may run.
     */
    public String anukramanikaClicked;
    public String lastReadFabClicked;

    public ImageButton nextButton, prevButton;

    /**
     * These are boxed ints. shlokCount stays null until loadPustak runs, and updatePrevButton and
     * updateNextButton unbox it, so loadPustak must run before setShlokIndex. minIndex is the
     * lowest shlok the arrows can reach.
     */
    public Integer shlokCount, minIndex = 0, pustakIndex = 0, shlokIndex = 0;
    /**
     * True only when the pustak has exactly one shlok. setAdVisibility reads it, so loadPustak
     * must set it before any banner loads.
     */
    public Boolean singleShlok;

    /**
     * Flipped on every arrow tap and by setAdVisibility; it only chooses which colour is passed to
     * logNotification.
     */
    public boolean darkMode = true;
    public boolean firebaseEnabled = false;
    public boolean adsAllowed = false;
    /**
     * Set by MoPub's failure callback so that handleBackPress skips that interstitial; nothing
     * here clears it.
     */
    public boolean interstitialFailed = false;
    /**
     * Makes the icon pulse play once per visible period; it is reset when the icon is hidden.
     */
    public boolean animationPlayed;
    /**
     * Built in showShareMenu and read by the share click for its analytics event.
     */
    public String pageId;

    public CoordinatorLayout coordinatorLayout;
    public ImageView translationIcon;
    public TextView titleView;
    public TextView shlokText;
    public TextView translationText;
    public TextView timeView;
    public Button fullGitaButton;

    /**
     * Forwards a tap on the previous arrow to goToPreviousShlok on the activity it holds.
     */
    public final class PreviousClickListener implements View.OnClickListener {
        public PustakShlokActivity activity;

        public PreviousClickListener(PustakShlokActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.goToPreviousShlok();
        }
    }

    /**
     * Same forwarding as PreviousClickListener, but for the next arrow.
     */
    public final class NextClickListener implements View.OnClickListener {
        public PustakShlokActivity activity;

        public NextClickListener(PustakShlokActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.goToNextShlok();
        }
    }

    /**
     * Forwards a tap on the share button to showShareMenu.
     */
    public final class ShareClickListener implements View.OnClickListener {
        public PustakShlokActivity activity;

        public ShareClickListener(PustakShlokActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.showShareMenu();
        }
    }

    private void setupLogging() {
        appHelper.logPreferenceEvent(this, remoteConfig);
    }

    /**
     * onResume runs this again, so the flag follows whether Play features are available when the
     * user comes back.
     */
    public final void checkFirebaseEnabled() {
        firebaseEnabled = appHelper.isPlayFeaturesAvailable(this);
        if (firebaseEnabled) appHelper.log("PSA Enabled Firebase features");
        else appHelper.log("PSA Disabled Firebase features");
    }

    public final void setupOptionalViews() {
    }

    public final void setupOptionalBanners() {
    }

    /**
     * Flips the flag and reports the colour for the new state: the accent colour when leaving dark
     * mode, the primary colour when entering it. onResume reports the primary colour without
     * touching the flag.
     */
    public void toggleDarkMode() {
        if (darkMode) {
            appHelper.logNotification(this, appHelper.getAccentColorRes(this));
            darkMode = false;
        }
        else {
            appHelper.logNotification(this, appHelper.getPrimaryColor(this));
            darkMode = true;
        }
    }

    /**
     * Looks up the icon on each call. Showing it starts the pulse only if the pulse has not played
     * since the icon was last hidden, and hiding it resets that guard so the next show pulses
     * again.
     */
    public void setIconVisible(boolean visible) {
        ImageView shlokIcon = (ImageView)findViewById(R.id.shlokIcon);

        if (visible) {
            shlokIcon.setVisibility(View.VISIBLE);
            if (!animationPlayed) {
                shlokIcon.startAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.shlok_icon_pulse));
                animationPlayed = true;
            }
        }
        else {
            shlokIcon.setVisibility(View.GONE);
            animationPlayed = false;
        }
    }

    public final void updateTitleView() {
        textHelper.bindTitle(titleView, langSelection, pustakIndex, this);
    }

    /**
     * Hides next when the index is on the last shlok or the pustak has at most one shlok. Example:
     * with shlokCount 5, shlokIndex 4 gives 4 >= 4 so next is hidden, while shlokIndex 3 shows it.
     */
    public final void updateNextButton() {
        if (shlokCount > 1) {
            if (shlokIndex >= shlokCount - 1) {
                nextButton.setVisibility(View.INVISIBLE);
            }
            else nextButton.setVisibility(View.VISIBLE);
        }
        else nextButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirrors updateNextButton at the low end. With minIndex 0, shlokIndex 0 hides previous and
     * shlokIndex 1 shows it. A single-shlok pustak hides it as well.
     */
    public final void updatePrevButton() {
        if (shlokCount > 1) {
            if (shlokIndex <= minIndex) {
                prevButton.setVisibility(View.INVISIBLE);
            }
            else prevButton.setVisibility(View.VISIBLE);
        }
        else prevButton.setVisibility(View.INVISIBLE);
    }

    /**
     * The requested pustak passes through getLastReadPustak, so the stored index may differ from
     * the argument, and the count is taken for the resolved index. The method reads langSelection,
     * so that field should be set first.
     */
    public final void loadPustak(Integer pustak) {
        pustakIndex = unlockHelper.getLastReadPustak(pustak, appHelper, langSelection, settings);
        shlokCount = unlockHelper.getShlokCount(pustakIndex, langSelection, settings);
        // Example: a count of 1 gives true and a count of 3 gives false.
        singleShlok = shlokCount == 1 ? true : false;
    }

    /**
     * Runs in order: title, visibility, text, then the karma total. updateShlokText also saves the
     * last read shlok and rewards karma, so every call counts as a read.
     */
    public final void refreshViews() {
        updateTitleView();
        updateTextVisibility();
        updateShlokText();
        refreshData();
    }

    /**
     * The index also passes through getLastReadShlok, so callers cannot assume shlokIndex equals
     * the argument. Both arrows are refreshed right away because they depend on the new index.
     */
    public final void setShlokIndex(Integer shlok) {
        shlokIndex = unlockHelper.getLastReadShlok(pustakIndex, shlok, appHelper, langSelection, settings);
        updatePrevButton();
        updateNextButton();
    }

    /**
     * The shlok text, translation and button label are set only for Indian languages. The
     * last-read save and karma reward below run for every language.
     */
    public final void updateShlokText() {
        if (settings.isIndianLang(langSelection)) {
            shlokText.setText(settings.getLangItem(getResources(), pustakIndex, shlokIndex,
                    langSelection));

            if (unlockHelper.hasTranslation(pustakIndex, shlokIndex, langSelection, settings)) {
                translationText.setText(settings.getItemFromArray(getResources(), pustakIndex,
                        shlokIndex, langSelection));
            }
            if (unlockHelper.hasFullGitaButton(pustakIndex, shlokIndex, langSelection, settings)) {
                fullGitaButton.setText(settings.getSectionTitle(this, pustakIndex, shlokIndex,
                        langSelection));
            }
        }

        // The key comes from settings.getPsKey for the current pustak and shlok, so the last-read
        // position follows every arrow tap.
        appHelper.saveLastReadPustakShlok(this, settings.getPsKey(pustakIndex, shlokIndex));
        appHelper.rewardReadShlokKarma(this, coordinatorLayout, settings.getLanguageTitle(this),
                settings.isDevanagariOrGujaratiLang(langSelection), langSelection);
    }

    /**
     * For Indian languages only, this shows the shlok and then shows or hides the translation
     * icon, translation text and full Gita button according to unlockHelper. Gravity is set to
     * centre only when unlockHelper asks for it.
     */
    public final void updateTextVisibility() {
        if (settings.isIndianLang(langSelection)) {
            shlokText.setVisibility(View.VISIBLE);
            if (unlockHelper.isCenterAligned(pustakIndex, shlokIndex, langSelection, settings)) {
                shlokText.setGravity(Gravity.CENTER);
            }
            if (unlockHelper.hasTranslation(pustakIndex, shlokIndex, langSelection, settings)) {
                translationIcon.setVisibility(View.VISIBLE);
                translationText.setVisibility(View.VISIBLE);
            }
            else {
                translationIcon.setVisibility(View.GONE);
                translationText.setVisibility(View.GONE);
            }
            if (unlockHelper.hasFullGitaButton(pustakIndex, shlokIndex, langSelection, settings)) {
                fullGitaButton.setVisibility(View.VISIBLE);
            }
            else fullGitaButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shlok;
    }

    @Override
    public boolean shouldShowNavIcon() {
        return false;
    }

    @Override
    public CharSequence getTitleText() {
        return null;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    /**
     * Applies the same arrow styling as onBeforeDisplay once the screen is displayed.
     */
    @Override
    public void onAfterDisplay() {
        onBeforeDisplay();
    }

    /**
     * Shows the current karma point total as text in timeView, styled for the language.
     */
    @Override
    public void refreshData() {
        appHelper.setTextStyledView(this, timeView, Long.toString(appHelper.getCurrentKarmaPoints(this)),
                settings.isDevanagariOrGujaratiLang(langSelection), langSelection);
    }

    /**
     * Applies the arrow icon and arrow background drawables to both arrows through setAdPetal,
     * then calls setPersonalizedState with null.
     */
    @Override
    public void onBeforeDisplay() {
        ImageView prevIcon = (ImageView)findViewById(R.id.prevArrowIcon);
        ImageView nextIcon = (ImageView)findViewById(R.id.nextArrowIcon);
        LinearLayout prevView = (LinearLayout)findViewById(R.id.prevArrowView);
        LinearLayout nextView = (LinearLayout)findViewById(R.id.nextArrowView);

        appHelper.setAdPetal(this, R.drawable.arrow_icon, prevIcon);
        appHelper.setAdPetal(this, R.drawable.arrow_background, nextView);
        appHelper.setAdPetal(this, R.drawable.arrow_icon, nextIcon);
        appHelper.setAdPetal(this, R.drawable.arrow_background, prevView);

        appHelper.setPersonalizedState(this, null);
    }

    /**
     * Builds a two-column bottom sheet holding a share item and two follow-us items, added as
     * share, Facebook, then Twitter. The share text and link are fixed when the sheet is built, so
     * they match the shlok shown at that moment.
     */
    public void showShareMenu() {
        BottomSheet bottomSheet = new BottomSheet(findViewById(R.id.layoutBottomSheet));
        BottomSheetItem gitaShlokItem = new BottomSheetItem();
        BottomSheetItem twitterItem = new BottomSheetItem();
        BottomSheetItem fbItem = new BottomSheetItem();

        final String text = "ॐ नमो भगवते वासुदेवाय। Read Shrimad Bhagavad Gita, Shri Vishnu Aarti, Chalisa and other Stotra in Hindi, English and other Indian languages for FREE on "
                + settings.getBitlyUrl(0, shlokIndex);
        final String twitterText = settings.getTwitterUrl(this);
        final String fbText = settings.getFacebookUrl(this);

        // One-based page id for analytics: pustakIndex 0 with shlokIndex 2 gives "p1s3".
        pageId = "p" + (pustakIndex + 1) + "s" + (shlokIndex + 1);

        gitaShlokItem.setTitle(settings.getShareLabel(this));
        IconDrawable iconDrawable = new IconDrawable(this, GoogleMaterial.Icon.gmd_share);
        iconDrawable.setActionBarSize();
        iconDrawable.setColor(appHelper.getColorCompat(this,
                R.color.colorAccentLight));
        gitaShlokItem.setIcon(iconDrawable);

        twitterItem.setTitle(settings.getFollowUsLabel(this));
        twitterItem.setIcon(appHelper.getDrawableRes(this, R.drawable.twitter_circle));
        fbItem.setTitle(settings.getFollowUsLabel(this));
        fbItem.setIcon(appHelper.getDrawableRes(this, R.drawable.facebook_circle));

        gitaShlokItem.setClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                appHelper.log("PSA Share action");

                appHelper.logShare(analytics, langSelection, pageId);
                // Sends a plain-text ACTION_SEND through a chooser so the user picks the target
                // app; the sheet is dismissed afterwards.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
                bottomSheet.dismiss();
            }
        });

        twitterItem.setClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                appHelper.log("PSA Twitter");

                // Opens the follow-us URL from settings and dismisses the sheet. The Facebook item
                // below does the same with its own URL.
                appHelper.openUrl(PustakShlokActivity.this, twitterText);
                bottomSheet.dismiss();
            }
        });

        fbItem.setClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                appHelper.log("PSA FB");

                appHelper.openUrl(PustakShlokActivity.this, fbText);
                bottomSheet.dismiss();
            }
        });

        bottomSheet.addItem(gitaShlokItem);
        bottomSheet.addItem(fbItem);
        bottomSheet.addItem(twitterItem);
        bottomSheet.setColumns(2);
        bottomSheet.show();
    }

    /**
     * Milliseconds since the last interstitial was recorded. The result is negative when the
     * stored time is later than the device clock.
     */
    public final long getTimeSinceLastAd() {
        return System.currentTimeMillis() - appHelper.getLastPustakShlokInterstitialAdShownDate(this);
    }

    /**
     * Used only to decide whether to load an interstitial. Example: with a 30-minute cooloff and
     * the last show 20 minutes ago, 20 + 10 = 30 meets the cooloff, so loading starts;
     * handleBackPress will still not show the ad for another 10 minutes.
     */
    public final boolean isInterstitialDue() {
        boolean isInterstitialDue = false;
        long timeSinceLastAd = getTimeSinceLastAd();

        // Ten minutes are added as a start buffer
        if (isIntervalElapsed(timeSinceLastAd + 600000L)) isInterstitialDue=true;

        return isInterstitialDue;
    }

    /**
     * A negative input means the stored time lies ahead of now, so the stored time is rewritten
     * and false is returned. Otherwise the input is compared with the cooloff from remote config,
     * and equal counts as elapsed. Because isInterstitialDue adds its ten minutes first, only a
     * gap more than ten minutes negative triggers the reset on that path.
     */
    public final boolean isIntervalElapsed(long timeSinceLastAd) {
        if (timeSinceLastAd < 0) {
            appHelper.setLastPustakShlokInterstitialAdShownDate(this);
            return false;
        }

        return timeSinceLastAd >= appHelper.getPustakShlokInterstitialCooloffMillis(remoteConfig);
    }

    // Google
    public final void setupGoogleBannerAd() {
        // Checks only banner permission; the interstitial setup adds the adsAllowed check.
        if (!appHelper.isBannerAdAllowed(this)) return;
        appHelper.log("PSA Setup GAMB");
        try {
            adContainer = (RelativeLayout)findViewById(R.id.admobContainerView);
            adFrame = (FrameLayout)findViewById(R.id.admobFrame);

            // createAdView is posted to the frame's queue instead of being called now. It replaces
            // the frame's children and sizes the ad from the frame through getAdaptiveAdSize.
            adFrame.post(new Runnable() {
                @Override
                public void run() {
                    createAdView();
                }
            });
        } catch (Exception e) {
            appHelper.recordException(e);
            appHelper.logError("PSA SetupGoogleAdMobBanner::Exception occurred during mAdmobAdView load: "
                    + e.getMessage());
        }
    }

    public final void setupGoogleInterstitialAd() {
        // Needs banner permission, interstitial permission and adsAllowed; onCreate computes
        // adsAllowed before calling this.
        if (!appHelper.isBannerAdAllowed(this) || !appHelper.isInterstitialAdAllowed(this) || !adsAllowed) return;
        appHelper.log("PSA Setup GAMI");
        try {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // For requests from the EEA or an unknown location, the non-personalized value goes to
            // the AdMob adapter as the "npa" extra. createAdView builds its request the same way.
            if (appHelper.isRequestLocationInEeaOrUnknown(this)) {
                Bundle extras =
                        new Bundle();
                extras.putString("npa", appHelper.intToString(appHelper.getNonPersonalizedAdsValue(this)));
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            AdRequest adRequest = adRequestBuilder.build();

            // The request is built before the due check, but the load starts only when
            // isInterstitialDue is true. Otherwise interstitialAd stays null and handleBackPress
            // falls through to MoPub or plain navigation.
            if (isInterstitialDue()) {
                InterstitialAd.load(this, settings.getLabel2131820606(this),
                        adRequest,
                        new InterstitialLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // Clearing the reference keeps handleBackPress from trying to show
                                // an ad that failed to load.
                                interstitialAd = null;
                                appHelper.logRemote(
                                        "PSA SetupGoogleAdMobInterstitial::onAdFailedToLoad with domain = " + adError.getDomain() +
                                                " AND error code = " + adError.getCode() +
                                                " AND error trans = " + settings.getAdErrorCode(adError.getCode()) +
                                                " AND message = "+ adError.getMessage());
                                appHelper.log("PSA GAMI onAdFailedToLoad error = " + adError.getCode() +
                                        " AND domain = " + adError.getDomain() +
                                        " AND message = " + adError.getMessage());
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                interstitialAd = ad;
                                // Used only for logging: a null adapter name is logged plainly,
                                // otherwise the mediation adapter's name is included.
                                String mediationAdapter = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                                if (mediationAdapter == null) {
                                    appHelper.logRemote("PSA SetupGoogleAdMobInterstitial::onAdLoaded");
                                }
                                else {
                                    appHelper.logRemote("PSA SetupGoogleAdMobInterstitial::onAdLoaded Mediation adapter used = " + mediationAdapter);
                                }
                                appHelper.log("PSA GAMI onAdLoaded");

                                // Attached at load time, so the callbacks that navigate back exist
                                // before handleBackPress can call show.
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        appHelper.logRemote("PSA SetupGoogleAdMobInterstitial::onAdDismissedFullScreenContent");
                                        appHelper.log("PSA GAMI onAdDismissedFullScreenContent");
                                        // Navigation after a shown Google interstitial happens
                                        // here, once the user closes the ad.
                                        openNextScreen();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        interstitialAd = null;
                                        appHelper.logRemote("PSA SetupGoogleAdMobInterstitial::onAdFailedToLoad with domain = " + adError.getDomain() +
                                                " AND error code = " + adError.getCode() +
                                                " AND error trans = " + settings.getAdShowErrorCode(adError.getCode()) +
                                                " AND message = "+ adError.getMessage());
                                        appHelper.log("PSA GAMI onAdFailedToLoad error = " + adError.getCode() +
                                                " AND domain = " + adError.getDomain() +
                                                " AND message = " + adError.getMessage());
                                        // The back press that tried to show it still leaves.
                                        openNextScreen();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        appHelper.logRemote("PSA SetupGoogleAdMobInterstitial::onAdImpression");
                                        appHelper.log("PSA GAMI onAdImpression");
                                        super.onAdImpression();
                                    }

                                    // Clearing the reference once the ad is shown means a later
                                    // back press cannot show the same ad again; navigation still
                                    // waits for the dismiss callback above.
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        interstitialAd = null;
                                        appHelper.logRemote("PSA SetupGoogleAdMobInterstitial::onAdShowedFullScreenContent");
                                        appHelper.log("PSA GAMI onAdShowedFullScreenContent");
                                    }
                                });
                            }
                        });
            }
        } catch (Exception e) {
            appHelper.recordException(e);
            appHelper.logError("PSA SetupGoogleAdMobInterstitial::Exception occurred during mAdMobInterstitialAd load: "
                    + e.getMessage());
        }
    }

    // MoPub
    public final void setupMoPubBannerAd() {
        // Looked up before the permission check, so onDestroy and setAdVisibility can reach the
        // view even when no banner loads.
        moPubBanner = (MoPubView) findViewById(R.id.mopubBannerView);
        if (!appHelper.isPustakAdAllowed(this)) return;
        appHelper.log("PSA Setup MPB");
        try {
            adContainer = (RelativeLayout)findViewById(R.id.admobContainerView);

            moPubBanner.setAdUnitId(settings.getLabel2131820993(this));
            // Load results drive setAdVisibility: a loaded banner shows the container and icon,
            // and a failure hides them. Clicks, expands and collapses are only logged.
            moPubBanner.setBannerAdListener(new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(MoPubView banner) {
                    appHelper.logRemote("PSA SetupMoPubBannerAdView::onBannerLoaded");
                    appHelper.log("PSA MPB onBannerLoaded");
                    setAdVisibility(true);
                }

                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                    appHelper.logRemote("PSA SetupMoPubBannerAdView::onBannerFailed with error code = " + errorCode);
                    appHelper.log("PSA MPB onBannerFailed error " + errorCode);
                    setAdVisibility(false);
                }

                @Override
                public void onBannerClicked(MoPubView banner) {
                    appHelper.logRemote("PSA SetupMoPubBannerAdView::onBannerClicked");
                    appHelper.log("PSA MPB onBannerClicked");
                }

                @Override
                public void onBannerExpanded(MoPubView banner) {
                    appHelper.logRemote("PSA SetupMoPubBannerAdView::onBannerExpanded");
                    appHelper.log("PSA MPB onBannerExpanded");
                }

                @Override
                public void onBannerCollapsed(MoPubView banner) {
                    appHelper.logRemote("PSA SetupMoPubBannerAdView::onBannerCollapsed");
                    appHelper.log("PSA MPB onBannerCollapsed");
                }
            });

            moPubBanner.loadAd();
        } catch (Exception e) {
            appHelper.recordException(e);
            appHelper.logError("SetupMoPubBannerAdView::Exception occurred during mMoPubAdView load: "
                    + e.getMessage());
        }
    }

    public final void setupMoPubInterstitialAd() {
        // Uses the same gate as the Google interstitial, except that it checks the pustak ad
        // permission instead of the banner one.
        if (!appHelper.isPustakAdAllowed(this) || !appHelper.isInterstitialAdAllowed(this) || !adsAllowed) return;
        appHelper.log("PSA Setup MPI");
        try {
            // Releases any earlier instance before a new one replaces the field.
            destroyInterstitial();

            moPubInterstitial = new MoPubInterstitial(this, settings.getLabel2131820994(this));
            moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener(){
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                    appHelper.logRemote("SetupMoPubInterstitialAd::onInterstitialLoaded");
                    appHelper.log("PSA MPI onInterstitialLoaded");
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    // Marks MoPub as failed so that handleBackPress skips it.
                    interstitialFailed = true;
                    appHelper.logRemote("SetupMoPubInterstitialAd::onInterstitialFailed with error code = " + errorCode);
                    appHelper.log("PSA MPI onInterstitialFailed error " + errorCode);
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                    appHelper.logRemote("SetupMoPubInterstitialAd::onInterstitialShown");
                    appHelper.log("PSA MPI onInterstitialShown");
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                    appHelper.logRemote("SetupMoPubInterstitialAd::onInterstitialClicked");
                    appHelper.log("PSA MPI onInterstitialClicked");
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    appHelper.logRemote("SetupMoPubInterstitialAd::onInterstitialDismissed");
                    appHelper.log("PSA MPI onInterstitialDismissed");
                    // The instance is destroyed and cleared before navigating back, just as the
                    // Google dismiss callback performs the navigation on its path.
                    destroyInterstitial();
                    openNextScreen();
                }
            });

            // The listener is attached in every case, but the load happens only when an
            // interstitial is due.
            if (isInterstitialDue()) moPubInterstitial.load();
        } catch (Exception e) {
            appHelper.recordException(e);
            appHelper.logError("SetupMoPubInterstitialAd::Exception occurred during mMoPubInterstitialAd load: "
                    + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper.log("Create Pustak Shlok");

        setupLogging();
        appHelper.setDefaultsForActivity(this);

        checkFirebaseEnabled();

        findViews();

        prevButton = (ImageButton)findViewById(R.id.prevShlokButton);
        prevButton.setOnClickListener(new PreviousClickListener(this));

        nextButton = (ImageButton)findViewById(R.id.nextShlokButton);
        nextButton.setOnClickListener(new NextClickListener(this));

        ImageButton shareButton = (ImageButton)findViewById(R.id.shareShlokButton);
        shareButton.setOnClickListener(new ShareClickListener(this));

        // Saved state takes precedence over the intent, and both default pustak and shlok to
        // minIndex. The launch flags are read only from the intent, so after recreation they stay
        // null, isLaunchedFromList returns false and adsAllowed stays false.
        if (savedInstanceState != null) {
            langSelection = savedInstanceState.getString(
                    "com.garnonex.SBGitaHi4.LangSelection");
            loadPustak(savedInstanceState.getInt(
                    "com.garnonex.SBGitaHi4.PustakNumber", minIndex));
            setShlokIndex(savedInstanceState.getInt(
                    "com.garnonex.SBGitaHi4.ShlokNumber", minIndex));
        }
        else {
            Intent intent = getIntent();
            langSelection = intent.getStringExtra("com.garnonex.SBGitaHi4.LangSelection");
            loadPustak(intent.getIntExtra("com.garnonex.SBGitaHi4.PustakNumber", minIndex));
            setShlokIndex(intent.getIntExtra("com.garnonex.SBGitaHi4.ShlokNumber", minIndex));
            anukramanikaClicked = intent.getStringExtra(
                    "com.garnonex.SBGitaHi4.AnukramanikaClicked");
            lastReadFabClicked = intent.getStringExtra(
                    "com.garnonex.SBGitaHi4.LastReadPustakShlokFABClicked");

            // Matches the fixed marker ignoring case; a match logs the one-based position and
            // sends an analytics event.
            if (lastReadFabClicked != null
                    && "LastReadPustakShlokFABClicked".equalsIgnoreCase(
                    lastReadFabClicked)) {
                appHelper.log("LastReadFAB clicked p" + (pustakIndex + 1) + "s" + (shlokIndex + 1));
                appHelper.logPlayerEvent(analytics, pustakIndex, shlokIndex, lastReadFabClicked, settings.getLanguageName(langSelection));

            }
        }
        // If langSelection was not read for some reason, assign default
        if (langSelection == null || (langSelection != null &&
                (langSelection.isEmpty() || langSelection.equalsIgnoreCase("")))) {
            langSelection = "HiLang";
        }

        // When a banner or pustak ad permission is paired with interstitial permission, adsAllowed
        // is computed. It is true only for a launch from the list or the last-read button while a
        // pustak shlok interstitial is due.
        if ((appHelper.isBannerAdAllowed(this) && appHelper.isInterstitialAdAllowed(this))
                || (appHelper.isPustakAdAllowed(this) && appHelper.isInterstitialAdAllowed(this))
                || (appHelper.isPustakAdAllowed(this) && appHelper.isInterstitialAdAllowed(this))
                || (appHelper.isPustakAdAllowed(this) && appHelper.isInterstitialAdAllowed(this))) {
            adsAllowed = isLaunchedFromList() && appHelper.isPustakShlokInterstitialAdDue(this);
        }

        fullGitaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appHelper.log("PSA Full Gita button clicked p" + (pustakIndex + 1) + "s" + (shlokIndex + 1)
                        + " for " + settings.getLanguageName(langSelection));

                appHelper.logShareEventB(analytics, pustakIndex, shlokIndex,
                        "PustakShlokDetailButtonClicked",
                        settings.getLanguageName(langSelection));

                // Opens AdhyayActivity by default; Devanagari languages on pustak 0 open
                // ShlokActivity instead.
                Intent intent = new Intent(PustakShlokActivity.this, AdhyayActivity.class);
                if (settings.isDevanagariLang(langSelection) && pustakIndex == 0) {
                    intent = new Intent(PustakShlokActivity.this, ShlokActivity.class);
                    // Maps the shlok to an adhyay: shlokIndex 0 or 1 opens adhyay 0, and any
                    // higher index opens one less, so shlokIndex 3 opens adhyay 2. The target
                    // always starts at shlok 0.
                    if (shlokIndex != 0 && shlokIndex != 1) {
                        intent.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", shlokIndex - 1);
                    }
                    else intent.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", 0);

                    intent.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", 0);
                }

                // The target always receives "HiLang", whatever language this screen uses, plus a
                // marker saying the detail button opened it.
                intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", "HiLang");
                intent.putExtra("com.garnonex.SBGitaHi4.PustakShlokDetailButtonClicked",
                        "PustakShlokDetailButtonClicked");

                startActivity(intent);
            }
        });

        // Each setup checks its own permissions, so any subset of the four ads may actually load.
        setupGoogleBannerAd();
        setupGoogleInterstitialAd();
        setupMoPubBannerAd();
        setupMoPubInterstitialAd();
        setupOptionalViews();
        setupOptionalBanners();

        // Languages that need a fallback font get it on all four text views. Otherwise, Devanagari
        // languages get a bold Mukta face on the shlok and, when remote config enables it, a bold
        // Kalam face on the translation.
        if (appHelper.isFontFallbackNeeded(langSelection)) {
            Typeface typeface = appHelper.getLanguageFont(getAssets(), langSelection);

            titleView.setTypeface(typeface);
            shlokText.setTypeface(typeface);
            translationText.setTypeface(typeface);
            fullGitaButton.setTypeface(typeface);
        }
        else if (settings.isDevanagariLang(langSelection)) {
            shlokText.setTypeface(appHelper.getFont(getAssets(),
                            AppHelper.FontFamily.MUKTADEVANAGARIMEDIUM),
                    Typeface.BOLD);
            if (appHelper.isKalamFontEnabled(remoteConfig)) {
                translationText.setTypeface(appHelper.getFont(getAssets(),
                                AppHelper.FontFamily.KALAMDEVANAGARIBOLD),
                        Typeface.BOLD);
            }
        }

        // Runs after the language and fonts are final, so the first render uses them; this call
        // also saves the last read shlok and rewards karma.
        refreshViews();

        TextView versionView = (TextView)findViewById(R.id.versionTextView);
        versionView.setText(settings.getTitleWithLang(this, langSelection));

        appHelper.checkRateDialog(this);
        appHelper.log("Created Pustak Shlok p" + (pustakIndex + 1) + "s" + (shlokIndex + 1));
    }

    /**
     * Steps back only while above minIndex. The text update, save and karma reward run even when
     * the index did not move, and dark mode flips on every tap.
     */
    public void goToPreviousShlok() {
        if (shlokIndex > minIndex) {
            setShlokIndex(shlokIndex - 1);
        }
        updateShlokText();
        toggleDarkMode();
    }

    /**
     * Forward counterpart bounded by shlokCount - 1: with 5 shloks, index 4 stays at 4.
     */
    public void goToNextShlok() {
        if (shlokIndex < shlokCount - 1) {
            setShlokIndex(shlokIndex + 1);
        }
        updateShlokText();
        toggleDarkMode();
    }

    /**
     * The timer is reset and the show recorded before any ad is shown. This happens even if
     * neither interstitial is ready and the screen just closes, so the next chance comes only
     * after a full interval. Google's interstitial takes priority over MoPub's. Whenever no ad is
     * shown here, navigation happens at once. When an ad is shown, navigation waits for its
     * dismiss or show-failure callback.
     */
    public final void handleBackPress() {
        // Checks the elapsed time without the ten-minute buffer that isInterstitialDue adds, so an
        // ad loaded early waits until the full cooloff has passed.
        if (adsAllowed && isIntervalElapsed(getTimeSinceLastAd())) {
            appHelper.setLastPustakShlokInterstitialAdShownDate(this);
            appHelper.setPustakShlokAdIndex(this);
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
            else if (moPubInterstitial != null && moPubInterstitial.isReady()
                    && !interstitialFailed) {
                // MoPub is tried only when no Google ad is held, the MoPub ad reports ready, and
                // no MoPub failure was recorded.
                moPubInterstitial.show();
            }
            else openNextScreen();
        }
        else openNextScreen();
    }

    /**
     * Single exit point, used by handleBackPress and by both interstitials' callbacks.
     */
    public final void openNextScreen() {
        navigateBack();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onResume() {
        // Checks Play features again and resumes the banner if one was created.
        super.onResume();
        appHelper.log("Resume Pustak Shlok");

        checkFirebaseEnabled();

        if (adView != null) adView.resume();
        appHelper.logNotification(this, appHelper.getPrimaryColor(this));
    }

    @Override
    public void onPause() {
        appHelper.log("Pause Pustak Shlok");
        // Pauses the banner before the superclass call.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        appHelper.log("Start Pustak Shlok");
    }

    @Override
    public void onStop() {
        appHelper.log("Stop Pustak Shlok");
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the request code, the result code and whether data was present, then defers to
        // the superclass.
        String result = data == null ? "null" : "not null";
        appHelper.log("PSA onActivityResult request " + requestCode +
                " result " + resultCode + " data " + result);
        appHelper.logRemote("PustakShlokActivity::onActivityResult request " + requestCode +
                " result " + resultCode + " data " + result);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        appHelper.log("PSA onSaveInstanceState");
        // These keys match the ones onCreate reads back; the launch flags are not saved.
        savedInstanceState.putString("com.garnonex.SBGitaHi4.LangSelection", langSelection);
        savedInstanceState.putInt("com.garnonex.SBGitaHi4.PustakNumber", pustakIndex);
        savedInstanceState.putInt("com.garnonex.SBGitaHi4.ShlokNumber", shlokIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back keys that BackKeyUtil detects go through onBackPressed and so through the
        // interstitial check; the event is still passed on to the superclass.
        if (BackKeyUtil.isBackKey(keyCode, event)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Releases the Google banner, the MoPub banner and the MoPub interstitial before the
        // release hooks and the superclass call.
        appHelper.log("Destroy Pustak Shlok");
        if (adView != null) adView.destroy();
        if (moPubBanner != null) moPubBanner.destroy();
        destroyInterstitial();
        releaseResources();
        releaseListeners();
        super.onDestroy();
    }

    /**
     * Caches the views that the update methods use; it must run before anything that touches those
     * fields.
     */
    public final void findViews() {
        titleView = (TextView)findViewById(R.id.titleView);
        shlokText = (TextView)findViewById(R.id.hindiText);
        translationIcon = (ImageView)findViewById(R.id.translationIcon);
        translationText = (TextView)findViewById(R.id.translationView);
        fullGitaButton = (Button)findViewById(R.id.fullGitaButton);
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        timeView = (TextView)findViewById(R.id.timeView);
    }

    // Google
    public final void createAdView() {
        // Replaces any earlier banner in the frame with a new AdView, so the frame holds only one
        // after each call.
        adView = new AdView(this);
        adView.setAdUnitId(settings.getLabel2131820605(this));
        adFrame.removeAllViews();
        adFrame.addView(adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        if (appHelper.isRequestLocationInEeaOrUnknown(this)) {
            Bundle extras = new Bundle();
            extras.putString("npa", appHelper.intToString(appHelper.getNonPersonalizedAdsValue(this)));
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest adRequest = adRequestBuilder.build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                appHelper.logRemote("PSA LoadGoogleAdMobBanner::onAdFailedToLoad with domain = " + adError.getDomain() +
                        " AND error code = " + adError.getCode() +
                        " AND error trans = " + settings.getAdErrorCode(adError.getCode()) +
                        " AND message = "+ adError.getMessage());
                appHelper.log("PSA GAMB onAdFailedToLoad error = " + adError.getCode() +
                        " AND domain = " + adError.getDomain() +
                        " AND message = " + adError.getMessage());
                setAdVisibility(false);
            }

            @Override
            public void onAdLoaded() {
                // Used only to log which adapter served the ad.
                String mediationAdapter = adView.getResponseInfo().getMediationAdapterClassName();
                if (mediationAdapter == null) {
                    appHelper.logRemote("PSA GAMB LoadGoogleAdMobBanner::onAdLoaded");
                }
                else {
                    appHelper.logRemote("PSA GAMB LoadGoogleAdMobBanner::onAdLoaded Mediation adapter used = " + mediationAdapter);
                }
                appHelper.log("PSA GAMB onAdLoaded");
                // Hiding first resets animationPlayed through setIconVisible(false), so showing
                // again replays the icon pulse on every banner load.
                setAdVisibility(false);
                setAdVisibility(true);
            }

            @Override
            public void onAdClosed() {
                appHelper.logRemote("PSA LoadGoogleAdMobBanner::onAdClosed");
                appHelper.log("PSA GAMB onAdClosed");
            }

            @Override
            public void onAdOpened() {
                appHelper.logRemote("PSA LoadGoogleAdMobBanner::onAdOpened");
                appHelper.log("PSA GAMB onAdOpened");
            }

            @Override
            public void onAdClicked() {
                appHelper.logRemote("PSA LoadGoogleAdMobBanner::onAdClicked");
                appHelper.log("PSA GAMB onAdClicked");

                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                appHelper.logRemote("PSA LoadGoogleAdMobBanner::onAdImpression");
                appHelper.log("PSA GAMB onAdImpression");
                super.onAdImpression();
            }
        });

        // The size is taken from adFrame at call time, just before the load.
        adView.setAdSize(appHelper.getAdaptiveAdSize(this, adFrame));
        adView.loadAd(adRequest);
    }

    // Shared
    public final void setAdVisibility(boolean visible) {
        if (visible) {
            adContainer.setEnabled(true);
            adContainer.setVisibility(View.VISIBLE);
            if (singleShlok) toggleDarkMode();
        }
        else {
            adContainer.setEnabled(false);
            adContainer.setVisibility(View.GONE);
        }

        if (adView != null) {
            if (visible) {
                adView.setEnabled(true);
                adView.setVisibility(View.VISIBLE);
            }
            else {
                adView.setEnabled(false);
                adView.setVisibility(View.GONE);
            }
        }
        if (moPubBanner != null) {
            if (visible) {
                moPubBanner.setEnabled(true);
                moPubBanner.setVisibility(View.VISIBLE);
            }
            else {
                moPubBanner.setEnabled(false);
                moPubBanner.setVisibility(View.GONE);
            }
        }

        setIconVisible(visible);
    }

    public final void releaseListeners() {
    }

    public final void releaseResources() {
    }

    // MoPub
    public final void destroyInterstitial() {
        // Destroys the instance and clears the field, so repeated calls do nothing.
        if (moPubInterstitial != null) {
            moPubInterstitial.destroy();
            moPubInterstitial = null;
        }
    }

    /**
     * True when either launch flag matches its marker ignoring case; a null flag counts as no
     * match.
     */
    public boolean isLaunchedFromList() {
        if ((anukramanikaClicked != null &&
                "AnukramanikaClicked".equalsIgnoreCase(anukramanikaClicked)) ||
                (lastReadFabClicked != null &&
                        "LastReadPustakShlokFABClicked".equalsIgnoreCase(
                                lastReadFabClicked))) return true;

        return false;
    }
}
