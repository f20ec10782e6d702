/*
 * Shows one shlok of one adhyay at a time and lets the user step through shloks, play audio,
 * share, switch language and open menu dialogs. onCreate picks the position from the saved state,
 * otherwise from the launching intent, and a Firebase dynamic link can replace it later. Every
 * position change goes through updateAdhyay and then updateShlok, which clamp the numbers through
 * navHelper and set the arrow buttons; refreshViews then redraws the screen from those fields.
 * Starting audio is gated by a free-use count or a karma-point balance, and a KarmaDialog opens
 * when both run out. The advertisement flag, set once in onCreate, decides whether the back press
 * shows a loaded AdMob or MoPub interstitial first; the ad callbacks then finish leaving through
 * goBack.
 */
package com.garnonex.SBGitaHi4;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import unnamed.AdError;
import com.google.android.gms.ads.AdListener;
import unnamed.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import unnamed.FullScreenContentCallback;
import unnamed.LoadAdError;
import unnamed.InterstitialAd;
import unnamed.InterstitialLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import unnamed.PendingDynamicLinkData;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.AudioPlayer;
import unnamed.BackKeyUtil;
import unnamed.BottomSheet;
import unnamed.HomeClickListener;
import unnamed.IconDrawable;
import unnamed.KarmaDialog;
import unnamed.LanguageDialogFragment;
import unnamed.LoadShlokTask;
import unnamed.BottomSheetItem;
import unnamed.QrDialogFragment;

public class ShlokActivity extends BaseAppCompatActivity {
    /**
     * Set from navHelper.getFirstNumber() in onCreate. It is the default adhyay and shlok, the
     * lower bound for the previous button, and the fallback for unusable deep link numbers.
     */
    public Integer minShlokNumber;
    public Integer adhyayNumber;
    public Integer shlokNumber;
    /**
     * Set by updateAdhyay from navHelper.getMaxShlok and used as an exclusive upper bound: the
     * last shlok reachable with the next button is maxShlokNumber - 1. For example, if getMaxShlok
     * returns 47, stepping stops at shlok 46.
     */
    public Integer maxShlokNumber;
    public CoordinatorLayout rootLayout;
    public TextView karmaText;
    /**
     * When null, updatePlayButton hides the play button and togglePlayback does nothing, so every
     * use of the player checks for null first.
     */
    public AudioPlayer audioPlayer;
    // views of the Shlok
    public TextView titleText;
    public TextView subtitleText;
    public ImageView playButton;

    public TextView languageLabel;
    public TextView translationText;
    public TextView englishText;
    public TextView authorLabel;
    public TextView authorText;
    public TextView shlokNumberText;
    public TextView hindiText;
    public TextView sanskritText;
    public TextView sanskritLabel;
    public ImageView translationIcon;
    public ImageView commentaryIcon;
    // Navigation Buttons
    public ImageButton previousButton;
    public ImageButton nextButton;
    /**
     * Makes the bounce animation in animateIconVisibility run once per showing of the icon; hiding
     * the icon clears it so the next showing bounces again.
     */
    public boolean animationPlayed;
    // Settings data
    public boolean primaryView = true;
    // Firebase switch
    public boolean firebaseAd = false;
    // To support share data
    public String shlokId;
    /**
     * Settings key of the reading language. onCreate sets it to "HiLang" when it is missing or
     * empty, and onSaveInstanceState stores it under the same key the launching intent uses.
     */
    public String langSelection;
    /**
     * These four hold intent extras that isAdTriggeredByIntent compares, ignoring case, with fixed
     * tokens. They are read only from a fresh intent and stay null when the activity is recreated
     * from saved state.
     */
    public String anukramanikaClicked;
    public String prashthChinhClicked;
    public String lastReadFabClicked;
    public String dailyReminderClicked;
    public RelativeLayout adLayout;
    public MoPubView mopubBanner; // MPB
    // Whether an interstitial ad may be shown when leaving
    public boolean advertisement = false;
    // Google AdMob Banner ad
    public AdView adView;
    public FrameLayout adContainer;
    // Google AdMob Interstitial ad
    public InterstitialAd interstitialAd;
    // MoPub Interstitial ad - MPI
    public MoPubInterstitial mopubInterstitial;
    /**
     * Set when the MoPub interstitial fails to load; handleBackPress then skips MoPub even if an
     * instance exists.
     */
    public boolean mopubInterstitialFailed = false;
    public String shlokWidgetClicked; // Hold ShlokWidget click
    public String pustakShlokDetailClicked; // Handle PustakShlokDetail button Intent call to ShlokActivity
    public LanguageDialogFragment aboutDialog;
    public QrDialogFragment qrDialog;
    /**
     * Kept as a field so onResume can call showPendingMessage on the last dialog opened by
     * showKarmaDialog.
     */
    public KarmaDialog karmaDialog;

    /**
     * Passes this activity and remoteConfig to appHelper.logPreferenceEvent; onCreate calls it
     * right after super.onCreate.
     */
    private void applyTheme() {
        appHelper.logPreferenceEvent(this, remoteConfig);
    }

    /**
     * This method handles the Play button listener
     */
    public void togglePlayback() {
        if (audioPlayer != null) {
            // Pausing is always allowed. Starting playback first uses a free use if one is left,
            // then a karma balance at or above the limit, and otherwise opens the KarmaDialog
            // without starting the audio.
            if (audioPlayer.isPlaying()) {
                switchPlayback();
            } else {
                if (canAdvanceAdhyay()) {
                    incrementUsageCount();
                    switchPlayback();
                } else if (isReadingTimeExceeded()) {
                    accumulateReadingTime();
                    switchPlayback();
                } else {
                    showKarmaDialog();
                }
            }
        }
    }

    /**
     * Returns true only while the stored free-use count lies in [0, max). With max 5, a count of 3
     * gives true and a count of 5 gives false. A count of -1 or 7 is out of range, so it is
     * rewritten to 5 and the method returns false.
     */
    public final boolean canAdvanceAdhyay() {
        int usageCount = appHelper.getFreePrashthChinhUsedCount(this);
        int maxUsageCount = appHelper.getMaxFreePrashthChinh(remoteConfig);
        if (usageCount >= 0 && usageCount <= maxUsageCount) {
            if (usageCount < maxUsageCount) {
                return true;
            }
        } else {
            appHelper.setFreePrashthChinhUsedCount(this, maxUsageCount);
        }
        return false;
    }

    /**
     * togglePlayback calls this only after canAdvanceAdhyay passed, so the stored count rises to
     * max at most. With max 5 and count 4, the count becomes 5 and the next check returns false.
     * The toast shows the usage message from settings.
     */
    public final void incrementUsageCount() {
        int usageCount = appHelper.getFreePrashthChinhUsedCount(this);
        usageCount++;
        appHelper.setFreePrashthChinhUsedCount(this, usageCount);
        appHelper.showToast(this, settings.getUsageMessage(this));
    }

    public final void switchPlayback() {
        // The icon has to be refreshed after the toggle because updatePlayIcon reads isPlaying to
        // pick the drawable.
        audioPlayer.toggle();
        updatePlayIcon();
    }

    /**
     * This method handles the Previous button listener
     */
    public void showPreviousShlok() {
        // The guard keeps the shlok at or above minShlokNumber. The texts are redrawn and the
        // display mode toggled even when the guard stops the step.
        if (shlokNumber > minShlokNumber) {
            updateShlok(shlokNumber - 1);
        }
        updateShlokTexts();
        toggleDisplayMode();
    }

    /**
     * This method handles the Next button listener
     */
    public void showNextShlok() {
        // The last valid shlok is maxShlokNumber - 1. With a maximum of 47, a click at shlok 46
        // leaves the number unchanged but still redraws the texts and toggles the display mode.
        if (shlokNumber < maxShlokNumber - 1) {
            updateShlok(shlokNumber + 1);
        }
        updateShlokTexts();
        toggleDisplayMode();
    }

    /**
     * This method handles the Share button listener
     */
    public void showShareDialog() {
        // Builds four bottom sheet items: a share item for Devanagari-script text, a share item
        // for English text, and two follow-us links. Only one of the two share items is added,
        // picked by language. The sheet is shown in two columns, with the share item first and the
        // two social links after it.
        View bottomSheetView = findViewById(R.id.share_shlok_frame_layout);
        final BottomSheet bottomSheet = new BottomSheet(bottomSheetView);
        final BottomSheetItem devShlokMenuItem = new BottomSheetItem();
        final BottomSheetItem engShlokMenuItem = new BottomSheetItem();
        final BottomSheetItem twitterMenuItem = new BottomSheetItem();
        final BottomSheetItem fbMenuItem = new BottomSheetItem();
        // Get the Adhyay name from Settings
        String adhyayName = settings.getAltItem(getResources(), adhyayNumber);
        String fTitle = "Am reading Adhyay " +
                (adhyayNumber + 1) +
                " " + adhyayName;
        String sStartTitle = " of Shrimad Bhagavad Gita";
        String sEndTitle = " on my Android device. Download it FREE from ";
        String shareLinkUrl = settings.getAppStoreUrl(this);
        // Get the Shlok name from Settings
        String shareSubTitle = settings.getFlatTItem(getResources(), adhyayNumber, shlokNumber) + " ";
        String shlokPrefix = "\u0965";
        String shlokSuffix = settings.formatVerseRange(shlokPrefix, adhyayNumber, shlokNumber);
        String shareUrl = settings.getBitlyUrl(adhyayNumber, shlokNumber);
        String shareMessageTitle = "Read Shrimad Bhagavad Gita with translation in Hindi, English and other Indian languages for FREE on ";
        String titleMessage = fTitle + sStartTitle + sEndTitle + shareLinkUrl;
        String messageTitle = shareSubTitle + shlokSuffix;
        String messageTitleSubtitle = messageTitle + " " + shareMessageTitle + shareUrl;
        // Final because the English share listener captures it: the shlok name followed by the
        // promotional sentence and the short link for this shlok.
        final String shareSubTitleENG = shareSubTitle + " " + shareMessageTitle + shareUrl;
        final String twitterUrl = settings.getTwitterUrl(this);
        final String fbUrl = settings.getFacebookUrl(this);
        String shareTitleAdhyayShlok = settings.getFlatVerseNumbered(getResources(), adhyayNumber, shlokNumber);
        String shareUrlPrefix = settings.getShareUrlPrefix(this);
        // Default share text for the Devanagari item: the numbered shlok text, the share URL
        // prefix, and the short link for this shlok.
        String shareTitle = shareTitleAdhyayShlok + " " + shareUrlPrefix + settings.getBitlyUrl(adhyayNumber, shlokNumber);
        // One-based identifier logged with each share. For example, adhyayNumber 1 and shlokNumber
        // 4 give "a2s5".
        shlokId = "a" + (adhyayNumber + 1) + "s" + (shlokNumber + 1);
        // For the language that settings.isGjLang accepts, the share text uses the number item,
        // the Hindi URL prefix and the help URL instead of the short link.
        if (settings.isGjLang(langSelection)) {
            shareTitleAdhyayShlok = settings.getFlatNumberItem(getResources(), adhyayNumber, shlokNumber);
            String shareHindiUrlPrefix = settings.getHindiUrlPrefix(this);
            String shareHindiUrl = settings.getHelpUrl();
            shareTitle = shareTitleAdhyayShlok + " " + shareHindiUrlPrefix + shareHindiUrl;
        }
        // shareTitle may be reassigned above, so it is not effectively final; this final copy is
        // what the anonymous listener below may capture.
        final String shareTitleSanskrit = shareTitle;
        devShlokMenuItem.setTitle(settings.getShareLabel(this));
        GoogleMaterial.Icon shareIcon = GoogleMaterial.Icon.gmd_share;
        IconDrawable shareMenuItemIcon = new IconDrawable(this, shareIcon);
        shareMenuItemIcon.setActionBarSize();
        shareMenuItemIcon.setColor(appHelper.getColorCompat(this, R.color.md_blue_600));
        devShlokMenuItem.setIcon(shareMenuItemIcon);
        engShlokMenuItem.setTitle(settings.getShareLabel(this));
        // The second share item gets its own IconDrawable instance with the same icon, size and
        // color as the first.
        IconDrawable shareMenuItemIcon2 = new IconDrawable(this, shareIcon);
        shareMenuItemIcon2.setActionBarSize();
        shareMenuItemIcon2.setColor(appHelper.getColorCompat(this, R.color.md_blue_600));
        engShlokMenuItem.setIcon(shareMenuItemIcon2);
        twitterMenuItem.setTitle(settings.getFollowUsLabel(this));
        Drawable twitterDrawable = appHelper.getDrawableRes(this, R.drawable.ic_twitter);
        twitterMenuItem.setIcon(twitterDrawable);
        fbMenuItem.setTitle(settings.getFollowUsLabel(this));
        Drawable fbDrawable = appHelper.getDrawableRes(this, R.drawable.ic_facebook);
        fbMenuItem.setIcon(fbDrawable);
        // To handle Sanskrit and Hindi that goes into devShlokMenuItem
        devShlokMenuItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.log("Sa share action");
                appHelper.logShare(analytics, langSelection, shlokId);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareTitleSanskrit);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_dialog_title)));
                bottomSheet.dismiss();
            }
        });
        engShlokMenuItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.log("En share action");
                appHelper.logShare(analytics, langSelection, shlokId);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareSubTitleENG);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_dialog_title_latest)));
                bottomSheet.dismiss();
            }
        });
        // Both follow-us items open their URL through appHelper.openUrl and close the sheet; they
        // do not log a share event.
        twitterMenuItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.log("Twitter");
                appHelper.openUrl(ShlokActivity.this, twitterUrl);
                bottomSheet.dismiss();
            }
        });
        fbMenuItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.log("FB");
                appHelper.openUrl(ShlokActivity.this, fbUrl);
                bottomSheet.dismiss();
            }
        });
        // To decide on Language and add menu items to Bottom Sheet
        if (settings.isForeignLang(langSelection)) {
            bottomSheet.addItem(engShlokMenuItem);
        } else {
            bottomSheet.addItem(devShlokMenuItem);
        }
        bottomSheet.addItem(fbMenuItem);
        bottomSheet.addItem(twitterMenuItem);
        bottomSheet.setColumns(2);
        bottomSheet.show();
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
    public int getToolbarId() {
        return 0;
    }

    @Override
    public CharSequence getTitleText() {
        return null;
    }

    /**
     * Milliseconds since the stored time of the last shlok interstitial. It is negative if the
     * stored time is later than the current clock.
     */
    public long getElapsedMillis() {
        return System.currentTimeMillis() - appHelper.getLastShlokInterstitialAdShownDate(this);
    }

    public boolean canShowInterstitial() {
        long elapsedMillis = getElapsedMillis();
        long adFreeInterval = 600000L; // ten minutes
        // Ten minutes are added before the cool-off check, so loading is allowed earlier than
        // showing. With a 30-minute cool-off and 21 minutes elapsed, 31 minutes passes here, while
        // handleBackPress checks the raw 21 minutes and refuses to show.
        return isTimeSinceAdAllowed(elapsedMillis + adFreeInterval);
    }

    /**
     * The cool-off comes from remote config through appHelper. A negative elapsed time, as when
     * the clock moves backward, resets the stored date to now and refuses, so the full cool-off
     * starts over.
     */
    public boolean isTimeSinceAdAllowed(final long elapsedMillis) {
        if (elapsedMillis >= 0) {
            final long cooloffMillis = appHelper.getShlokInterstitialCooloffMillis(remoteConfig);
            return (elapsedMillis >= cooloffMillis);
        } else {
            appHelper.setLastShlokInterstitialAdShownDate(this);
            return false;
        }
    }

    public boolean isAdTriggeredByIntent() {
        boolean isAdTriggerRequested = false;
        // True when any of the four launch markers matches its token, ignoring case. The widget
        // and PustakShlokDetail markers do not count, so those launches never enable the
        // interstitial.
        if (anukramanikaClicked != null &&
                "AnukramanikaClicked".equalsIgnoreCase(anukramanikaClicked)) {
            isAdTriggerRequested = true;
        } else if (prashthChinhClicked != null &&
                "PrashthChinhClicked".equalsIgnoreCase(prashthChinhClicked)) {
            isAdTriggerRequested = true;
        } else if (lastReadFabClicked != null &&
                "LastReadAdhyayShlokFABClicked".equalsIgnoreCase(lastReadFabClicked)) {
            isAdTriggerRequested = true;
        } else if (dailyReminderClicked != null &&
                "DailyShlokReminderNotificationClicked".equalsIgnoreCase(dailyReminderClicked)) {
            isAdTriggerRequested = true;
        }
        return isAdTriggerRequested;
    }

    /**
     * handleBackPress checks this first, so a launch from the widget always leaves without an
     * interstitial, whatever the advertisement flag says.
     */
    public boolean isWidgetLaunch() {
        boolean isWidgetLaunch = false;
        if (shlokWidgetClicked != null &&
                "ShlokWidgetClicked".equalsIgnoreCase(shlokWidgetClicked)) {
            isWidgetLaunch = true;
        }
        return isWidgetLaunch;
    }

    public final boolean isReadingTimeExceeded() {
        boolean isReadingTimeExceeded = false;
        long readingTime = appHelper.getCurrentKarmaPoints(this);
        long readingLimit = appHelper.getKarmaPrashthChinhCount(remoteConfig);
        // The limit comes from remote config. With 50 points and a limit of 50, the check passes,
        // because equality counts as enough.
        if (readingTime >= readingLimit) {
            isReadingTimeExceeded = true;
        }
        return isReadingTimeExceeded;
    }

    /**
     * Charges the karma limit for one audio start. The limit is formatted into a message, and for
     * Devanagari languages with localization on, its digits are converted; Gujarati digits are
     * used only for a language that both isDevanagariLang and isGjLang accept. setKarmaPoints
     * receives points minus limit together with the old points: 70 points with a limit of 50
     * passes 20 and 70. The explanatory toast appears only while its stored "shown" flag is false,
     * then the flag is set. refreshData redraws the counter.
     */
    public final void accumulateReadingTime() {
        int readingLimit = appHelper.getKarmaPrashthChinhCount(remoteConfig);
        String formatString = settings.getReadingFormat(this);
        String formattedText = String.format(formatString, readingLimit);
        if (settings.isDevanagariLang(langSelection) &&
                appHelper.isLocalizedLanguage(remoteConfig)) {
            // Apply language conversion to the formatted number
            if (settings.isGjLang(langSelection)) {
                formattedText = settings.toGujaratiDigits(formattedText);
            } else {
                formattedText = settings.toDevanagariDigits(formattedText);
            }
        }
        long readingTime = appHelper.getCurrentKarmaPoints(this);
        String readingTitle = settings.getReadingLabel(this);
        appHelper.setKarmaPoints(this, readingTitle, (readingTime - readingLimit), readingTime);
        if (!appHelper.isPrashthChinhKarmaPointsCheckMessageShown(this)) {
            appHelper.showToast(this, formattedText);
            appHelper.setPrashthChinhKarmaPointsCheckMessageShown(this, true);
        }
        refreshData();
    }


    public final void checkFirebaseEnabled() {
        // Re-evaluated on every resume, so a change in Play features availability between sessions
        // affects the next setupAppInvite.
        firebaseAd = appHelper.isPlayFeaturesAvailable(this);
        if (firebaseAd) {
            appHelper.log("Enabled Firebase features");
        } else {
            appHelper.log("Disabled Firebase features");
        }
    }

    public final void releaseAdView() {
    }

    public final void releaseInterstitial() {

    }

    /**
     * Shows or hides the ad wrapper, both banner views and the interstitial icon together. The
     * banner views are null-checked, but adLayout is not: it is assigned in setupAdMobBanner and
     * setupMopubBanner before any callback that calls this method can run.
     */
    public final void applyAdVisibility(boolean doShow) {
        adLayout.setEnabled(doShow);
        if (doShow) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        if (adView != null) {
            adView.setEnabled(doShow);
            if (doShow) {
                adView.setVisibility(View.VISIBLE);
            } else {
                adView.setVisibility(View.GONE);
            }
        }
        if (mopubBanner != null) {
            mopubBanner.setEnabled(doShow);
            if (doShow) {
                mopubBanner.setVisibility(View.VISIBLE);
            } else {
                mopubBanner.setVisibility(View.GONE);
            }
        }
        animateIconVisibility(doShow);
    }

    /**
     * Runs only when banner ads are allowed. createAdMobBanner is posted to the container's
     * message queue, so it runs after onCreate returns and the container is attached and laid out,
     * which getAdaptiveAdSize needs in order to read it.
     */
    public final void setupAdMobBanner() {
        if (appHelper.isBannerAdAllowed(this)) {
            appHelper.log("Setup GAMB");
            try {
                adLayout = findViewById(R.id.top_app_wrapper);
                adContainer = findViewById(R.id.ad_container);
                adContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        createAdMobBanner();
                    }
                });
            } catch (Exception e) {
                appHelper.logException(e);
                appHelper.logError("SetupGoogleAdMobBanner::Exception occurred during mAdmobAdView load: " + e.getMessage());
            }
        }
    }

    public final void createAdMobBanner() {
        // Initialize Google AdMob Banner ad
        adView = new AdView(this);
        adView.setAdUnitId(settings.getLabel2131820607(this));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        Bundle extras = null;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // For requests from the EEA or an unknown location, an "npa" extra with the stored
        // non-personalized value is attached to the AdMob request.
        if (appHelper.isRequestLocationInEeaOrUnknown(this)) {
            extras = new Bundle();
            extras.putString("npa", appHelper.intToString(appHelper.getNonPersonalizedAdsValue(this)));
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest adRequest = adRequestBuilder.build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading
                String s = adView.getResponseInfo().getMediationAdapterClassName();
                if (s == null) {
                    appHelper.logDebug("LoadGoogleAdMobBanner::onAdLoaded");
                } else {
                    appHelper.logDebug("LoadGoogleAdMobBanner::onAdLoaded Mediation adapter used = " + s);
                }
                appHelper.log("GAMB onAdLoaded");
                // Hiding and then showing resets animationPlayed through animateIconVisibility, so
                // the icon bounces again on every banner load, not only the first.
                applyAdVisibility( false);
                applyAdVisibility( true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails
                appHelper.logDebug("LoadGoogleAdMobBanner::onAdFailedToLoad with domain = " + adError.getDomain() + " AND error code = " + adError.getCode() + " AND error trans = " + settings.getAdErrorCode(adError.getCode()) + " AND message = " + adError.getMessage());
                appHelper.log("GAMB onAdFailedToLoad error = " + adError.getCode() + " AND domain = " + adError.getDomain() + " AND message = " + adError.getMessage());
                // A failed load hides the wrapper, the banner and the icon so no empty slot stays
                // on screen.
                applyAdVisibility( false);
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad
                appHelper.logDebug("LoadGoogleAdMobBanner::onAdImpression");
                appHelper.log("GAMB onAdImpression");
                super.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad
                appHelper.logDebug("LoadGoogleAdMobBanner::onAdClicked");
                appHelper.log("GAMB onAdClicked");
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                appHelper.logDebug("LoadGoogleAdMobBanner::onAdClosed");
                appHelper.log("GAMB onAdClosed");
            }

            @Override
            public void onAdOpened() {
                appHelper.logDebug("LoadGoogleAdMobBanner::onAdOpened");
                appHelper.log("GAMB onAdOpened");
            }
        });
        // The size and unit id have to be set before loadAd, as AdMob requires. The adaptive size
        // is computed from adContainer.
        AdSize adSize = appHelper.getAdaptiveAdSize(this, adContainer);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    public final void setupAdMobInterstitial() {
        // Needs banner ads and interstitials to be allowed and the advertisement flag from
        // onCreate. The request is always built, but the load is skipped when canShowInterstitial
        // refuses.
        if (appHelper.isBannerAdAllowed(this) && appHelper.isInterstitialAdAllowed(this) && advertisement) {
            appHelper.log("Setup GAMI");
            try {
                // Initialize Google AdMob Interstitial ad
                Bundle extras = null;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                if (appHelper.isRequestLocationInEeaOrUnknown(this)) {
                    extras = new Bundle();
                    extras.putString("npa", appHelper.intToString(appHelper.getNonPersonalizedAdsValue(this)));
                    adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                }
                AdRequest adRequest = adRequestBuilder.build();
                if (canShowInterstitial()) {
                    InterstitialAd.load(this, settings.getLabel2131820608(this), adRequest,
                            new InterstitialLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAdLocal) {
                                    // Stored so handleBackPress can show the ad; the field stays
                                    // null until a load succeeds.
                                    interstitialAd = interstitialAdLocal;
                                    String s = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                                    if (s == null) {
                                        appHelper.logDebug("PSA SetupGoogleAdMobInterstitial::onAdLoaded");
                                    } else {
                                        appHelper.logDebug("PSA SetupGoogleAdMobInterstitial::onAdLoaded Mediation adapter used = " + s);
                                    }
                                    appHelper.log("GAMI onAdLoaded");
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Once shown, drop the reference so a new ad can be requested
                                            interstitialAd = null;
                                            appHelper.logDebug("SetupGoogleAdMobInterstitial::onAdShowedFullScreenContent");
                                            appHelper.log("GAMI onAdShowedFullScreenContent");
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // A failed show clears the reference like a shown ad
                                            // would. goBack then completes the back press that
                                            // tried to show the ad.
                                            interstitialAd = null;
                                            appHelper.logDebug("SetupGoogleAdMobInterstitial::onAdFailedToLoad with domain = " + adError.getDomain() + " AND error code = " + adError.getCode() + " AND error trans = " + settings.getAdShowErrorCode(adError.getCode()) + " AND message = " + adError.getMessage());
                                            appHelper.log("GAMI onAdFailedToLoad error = " + adError.getCode() + " AND domain = " + adError.getDomain() + " AND message = " + adError.getMessage());
                                            // The back press that tried to show it still goes back.
                                            goBack();
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            appHelper.logDebug("SetupGoogleAdMobInterstitial::onAdDismissedFullScreenContent");
                                            appHelper.log("GAMI onAdDismissedFullScreenContent");
                                            // The interstitial is shown from handleBackPress
                                            // instead of leaving, so dismissing it performs the
                                            // pending navigation.
                                            goBack();
                                        }

                                        @Override
                                        public void onAdImpression() {
                                            // Code to be executed when an impression is recorded
                                            // for an ad FullScreenContent
                                            appHelper.logDebug("SetupGoogleAdMobInterstitial::onAdImpression");
                                            appHelper.log("GAMI onAdImpression");
                                            super.onAdImpression();
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    // After a failed load the field stays null, so handleBackPress
                                    // falls through to MoPub or plain goBack.
                                    interstitialAd = null;
                                    appHelper.logDebug("SetupGoogleAdMobInterstitial::onAdFailedToLoad with domain = " + adError.getDomain() + " AND error code = " + adError.getCode() + " AND error trans = " + settings.getAdErrorCode(adError.getCode()) + " AND message = " + adError.getMessage());
                                    appHelper.log("GAMI onAdFailedToLoad error = " + adError.getCode() + " AND domain = " + adError.getDomain() + " AND message = " + adError.getMessage());
                                }
                            });
                }
            } catch (Exception e) {
                appHelper.logException(e);
                appHelper.logError("SetupGoogleAdMobInterstitial::Exception occurred during mAdMobInterstitialAd load: " + e.getMessage());
            }
        }
    }

    public final void setupMopubBanner() {
        // The view is looked up before the permission check, so onDestroy and applyAdVisibility
        // can reach it even when no ad is loaded into it.
        mopubBanner = findViewById(R.id.mopubview);
        if (appHelper.isShlokAdAllowed(this)) {
            appHelper.log("Setup MPB");
            try {
                // adLayout is assigned here as well as in the AdMob setup, because
                // applyAdVisibility uses it from these callbacks.
                adLayout = findViewById(R.id.top_app_wrapper);
                mopubBanner.setAdUnitId(settings.getShlokLabel2131820995(this));
                mopubBanner.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        // Code to be executed when an ad finishes loading
                        appHelper.logDebug("SetupMoPubBannerAdView::onBannerLoaded");
                        appHelper.log("MPB onBannerLoaded");
                        applyAdVisibility(true);
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                        // Code to be executed when an ad request fails
                        appHelper.logDebug("SetupMoPubBannerAdView::onBannerFailed with error code = " + errorCode);
                        appHelper.log("MPB onBannerFailed error " + errorCode);
                        applyAdVisibility( false);
                    }

                    @Override
                    public void onBannerClicked(MoPubView banner) {
                        // Code to be executed when the user clicks on an ad
                        appHelper.logDebug("SetupMoPubBannerAdView::onBannerClicked");
                        appHelper.log("MPB onBannerClicked");
                    }

                    @Override
                    public void onBannerExpanded(MoPubView banner) {
                        appHelper.logDebug("SetupMoPubBannerAdView::onBannerExpanded");
                        appHelper.log("MPB onBannerExpanded");
                    }

                    @Override
                    public void onBannerCollapsed(MoPubView banner) {
                        appHelper.logDebug("SetupMoPubBannerAdView::onBannerCollapsed");
                        appHelper.log("MPB onBannerCollapsed");
                    }
                });
                mopubBanner.loadAd();
            } catch (Exception e) {
                appHelper.logException(e);
                appHelper.logError("SetupMoPubBannerAdView::Exception occurred during mMoPubAdView load: " + e.getMessage());
            }
        }
    }

    public final void setupMopubInterstitial() {
        // Same gates as the AdMob interstitial, but with shlok ads allowed in place of banner ads.
        // Any previous instance is destroyed before a new one is made, so only one MoPub
        // interstitial is alive at a time.
        if (appHelper.isShlokAdAllowed(this) && appHelper.isInterstitialAdAllowed(this) && advertisement) {
            appHelper.log("Setup MPI");
            try {
                destroyMopubInterstitial();
                mopubInterstitial = new MoPubInterstitial(this, settings.getLabel2131820996(this));
                mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                    @Override
                    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        // Code to be executed when an ad finishes loading
                        appHelper.logDebug("SetupMoPubInterstitialAd::onInterstitialLoaded");
                        appHelper.log("MPI onInterstitialLoaded");
                    }

                    @Override
                    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                        // Code to be executed when an ad request fails
                        mopubInterstitialFailed = true;
                        appHelper.logDebug("SetupMoPubInterstitialAd::onInterstitialFailed with error code = " + errorCode);
                        appHelper.log("MPI onInterstitialFailed error " + errorCode);
                    }

                    @Override
                    public void onInterstitialShown(MoPubInterstitial interstitial) {
                        appHelper.logDebug("SetupMoPubInterstitialAd::onInterstitialShown");
                        appHelper.log("MPI onInterstitialShown");
                    }

                    @Override
                    public void onInterstitialClicked(MoPubInterstitial interstitial) {
                        // Code to be executed when the user clicks on an ad
                        appHelper.logDebug("SetupMoPubInterstitialAd::onInterstitialClicked");
                        appHelper.log("MPI onInterstitialClicked");
                    }

                    @Override
                    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                        // Code to be executed when an ad is dismissed
                        appHelper.logDebug("SetupMoPubInterstitialAd::onInterstitialDismissed");
                        appHelper.log("MPI onInterstitialDismissed");
                        // After dismissal the instance is released and the back navigation that
                        // showed it is completed.
                        destroyMopubInterstitial();
                        goBack();
                    }
                });
                // The listener is attached even when the load is skipped, but isReady is then
                // never reached, and handleBackPress goes straight to goBack.
                if (canShowInterstitial()) {
                    mopubInterstitial.load();
                }
            } catch (Exception e) {
                appHelper.logException(e);
                appHelper.logError("SetupMoPubInterstitialAd::Exception occurred during mMoPubInterstitialAd load: " + e.getMessage());
            }
        }
    }

    /**
     * Releases the MoPub interstitial and clears the field, so repeated calls from setup,
     * dismissal and onDestroy do nothing once it is released.
     */
    public final void destroyMopubInterstitial() {
        if (mopubInterstitial != null) {
            mopubInterstitial.destroy();
            mopubInterstitial = null;
        }
    }

    /**
     * Reads a Firebase dynamic link from the launching intent when Firebase features are
     * available. Both listeners are registered with this activity, so the Tasks API removes them
     * when the activity stops. On success, the link's "data" query value is parsed as JSON with
     * keys "l", "a" and "s", the values are validated, and the screen moves to that language,
     * adhyay and shlok.
     */
    public final void setupAppInvite() {
        if (firebaseAd) {
            appHelper.log("Setup GAI");
            FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
            Task<PendingDynamicLinkData> task = dynamicLinks
                    .getDynamicLink(getIntent());
            task.addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                @Override
                public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                    appHelper.log("Get dynamic link successful");
                    appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite getDynamicLink:onSuccess");
                    // Get deep link from result (may be null if no link is found)
                    Uri deepLinkUri = null;
                    String invitationId = "";
                    String invitationIdStr = "";
                    String dataStr = null;
                    String langSelectionStr = null;
                    String adhyayNumStr = null;
                    String shlokNumStr = null;
                    String utmSource = null;
                    String utmMedium = null;
                    String utmCampaign = null;
                    String utmTerm = null;
                    String utmContent = null;
                    // Both numbers start at minShlokNumber, so any missing or invalid value leaves
                    // that default in place.
                    Integer adhyayNumInteger = minShlokNumber;
                    Integer shlokNumInteger = minShlokNumber;
                    if (pendingDynamicLinkData != null) {
                        appHelper.log("Pending link data is not NULL");
                        deepLinkUri = pendingDynamicLinkData.getLink();
                        if (deepLinkUri != null) {
                            appHelper.log("Deep link uri is not NULL");
                            dataStr = deepLinkUri.getQueryParameter("data");
                            utmSource = deepLinkUri.getQueryParameter("utm_source");
                            utmMedium = deepLinkUri.getQueryParameter("utm_medium");
                            utmCampaign = deepLinkUri.getQueryParameter("utm_campaign");
                            utmTerm = deepLinkUri.getQueryParameter("utm_term");
                            utmContent = deepLinkUri.getQueryParameter("utm_content");
                            if (dataStr != null) {
                                appHelper.log("Deep link uri data is not NULL");
                                appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite dataStr = " + dataStr);
                                try {
                                    // The keys are read in the order l, a, s, so one missing key
                                    // stops the reading of every later key. For data {"a":"2"},
                                    // reading "l" throws first, all three stay null, and the
                                    // language, adhyay and shlok fall back to "HiLang" and
                                    // minShlokNumber.
                                    JSONObject jsonObj = parseJson(dataStr);
                                    langSelectionStr = jsonObj.getString("l");
                                    adhyayNumStr = jsonObj.getString("a");
                                    shlokNumStr = jsonObj.getString("s");
                                } catch (JSONException je) {
                                    appHelper.logException(je);
                                    appHelper.logErrorWithMessage("ShlokActivity::SetupGoogleAppInvite Exception occurred while parsing deep link data for LPS.", je);
                                    if (langSelectionStr == null) {
                                        langSelectionStr = "HiLang";
                                    }
                                }
                            } else {
                                appHelper.log("Deep link uri data is NULL");
                                appHelper.logError("ShlokActivity::SetupGoogleAppInvite dataStr is NULL");
                                langSelectionStr = "HiLang";
                            }
                            // The && binds tighter than ||, so the check reads: null, or accepted
                            // as neither an Indian nor a foreign language. Either case falls back
                            // to "HiLang".
                            if (langSelectionStr == null || !settings.isIndianLang(langSelectionStr) &&
                                    !settings.isForeignLang(langSelectionStr)) {
                                langSelectionStr = "HiLang";
                            }
                            // A value that is not a number falls back to minShlokNumber too.
                            if (adhyayNumStr != null && adhyayNumStr.matches("\\d{1,9}")) {
                                // At most nine digits is at most 999999999, which is below
                                // Integer.MAX_VALUE (2147483647), so parseInt cannot overflow
                                // here. navHelper then clamps the value to a valid adhyay.
                                adhyayNumInteger = Integer.parseInt(adhyayNumStr);
                                adhyayNumInteger = navHelper.validateAdhyay(adhyayNumInteger, appHelper);
                            } else {
                                adhyayNumInteger = minShlokNumber;
                            }
                            if (shlokNumStr != null && shlokNumStr.matches("\\d{1,9}")) {
                                shlokNumInteger = Integer.parseInt(shlokNumStr);
                                // The shlok is validated against the adhyay parsed from the link,
                                // not against the adhyay currently shown.
                                shlokNumInteger = navHelper.validateShlok(adhyayNumInteger, shlokNumInteger, appHelper);
                            } else {
                                shlokNumInteger = minShlokNumber;
                            }
                            appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite deepLinkUri = " + deepLinkUri);
                            appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite invitationIdStr = " + invitationIdStr);
                            appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite invitationId = " + invitationId);
                            appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite langSelectionStr = " + langSelectionStr);
                            appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite adhyayNumInteger = " + adhyayNumInteger);
                            appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite shlokNumInteger = " + shlokNumInteger);
                            appHelper.logShareEvent(analytics, langSelectionStr, utmSource, utmMedium, utmCampaign, utmTerm, utmContent);
                            // Update the properties with the deep link data
                            langSelection = langSelectionStr;
                            updateAdhyay(adhyayNumInteger);
                            updateShlok(shlokNumInteger);
                            refreshViews();
                            appHelper.logDetailsEvent(analytics, adhyayNumber, shlokNumber, "AppInvite", settings.getLanguageName(langSelection));
                        } else {
                            appHelper.log("Deep link uri is NULL");
                            appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite deepLinkUri is NULL");
                        }
                    } else {
                        appHelper.log("Pending link data is NULL");
                        appHelper.logDebug("ShlokActivity::SetupGoogleAppInvite pendingDynamicLinkData is NULL");
                    }
                }
            }).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    appHelper.log("Get dynamic link failed");
                    appHelper.logErrorWithMessage("ShlokActivity::SetupGoogleAppInvite getDynamicLink:onFailure", e);
                }
            });
        }
    }

    public final void prepareAdSlots() {
    }

    public final void prepareAnalytics() {
    }

    /**
     * Layout for languages that isForeignLang accepts: the label and the English text are shown
     * and the Hindi text is hidden. The Sanskrit text, its label and the commentary icon are
     * hidden only when Harigita is enabled; otherwise they keep their visibility.
     */
    public final void showLabelLayout() {
        languageLabel.setVisibility(View.VISIBLE);
        translationText.setVisibility(View.GONE);
        translationIcon.setVisibility(View.VISIBLE);
        hindiText.setVisibility(View.GONE);
        englishText.setVisibility(View.VISIBLE);
        if (appHelper.isHarigitaEnabled(remoteConfig)) {
            commentaryIcon.setVisibility(View.GONE);
            sanskritText.setVisibility(View.GONE);
            sanskritLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Layout for the isGjLang language: the translation and English texts are shown, with the same
     * Harigita-only hiding of the Sanskrit views.
     */
    public final void showTranslationLayout() {
        languageLabel.setVisibility(View.GONE);
        translationText.setVisibility(View.VISIBLE);
        translationIcon.setVisibility(View.VISIBLE);
        hindiText.setVisibility(View.GONE);
        englishText.setVisibility(View.VISIBLE);
        if (appHelper.isHarigitaEnabled(remoteConfig)) {
            commentaryIcon.setVisibility(View.GONE);
            sanskritText.setVisibility(View.GONE);
            sanskritLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Layout for Hindi and the fallback: only the Hindi text is shown. When Harigita is enabled,
     * the Sanskrit text, its label and the commentary icon are shown as well.
     */
    public final void showHindiLayout() {
        languageLabel.setVisibility(View.GONE);
        translationText.setVisibility(View.GONE);
        translationIcon.setVisibility(View.GONE);
        hindiText.setVisibility(View.VISIBLE);
        englishText.setVisibility(View.GONE);
        if (appHelper.isHarigitaEnabled(remoteConfig)) {
            commentaryIcon.setVisibility(View.VISIBLE);
            sanskritText.setVisibility(View.VISIBLE);
            sanskritLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single exit path used by handleBackPress and by every interstitial callback that ends a back
     * press.
     */
    public final void goBack() {
        navigateBack();
    }

    @Override
    public void onAfterDisplay() {
        onBeforeDisplay();
    }


    /**
     * Redraws the karma counter from stored points, styled for Devanagari when the language calls
     * for it. accumulateReadingTime and refreshViews call it after the points may have changed.
     */
    @Override
    public void refreshData() {
        Long karmaPoints = appHelper.getCurrentKarmaPoints(this);
        appHelper.setTextStyledView(this, karmaText, karmaPoints.toString(),
                settings.isDevanagariLang(langSelection), langSelection);
    }

    @Override
    public void onBeforeDisplay() {
        // Sets drawables on four views through appHelper.setAdPetal and passes null to
        // setPersonalizedState. onAfterDisplay repeats the same steps.
        ImageView startIcon = findViewById(R.id.start_icon);
        ImageView backIcon = findViewById(R.id.back_icon);
        LinearLayout shareButton = findViewById(R.id.share_button);
        LinearLayout playButton = findViewById(R.id.play_button);
        appHelper.setAdPetal(this, R.drawable.ic_arrow_forward, startIcon);
        appHelper.setAdPetal(this, R.drawable.ic_play, playButton);
        appHelper.setAdPetal(this, R.drawable.ic_arrow_forward, backIcon);
        appHelper.setAdPetal(this, R.drawable.ic_play, shareButton);
        appHelper.setPersonalizedState(this, null);
    }

    /**
     * Must run before the click listeners are attached in onCreate, because it assigns the
     * playButton field that receives a listener there. On legacy devices the Noto font is used for
     * the shlok number and Hindi text. Otherwise Mukta is used for the number, and Kalam for the
     * Hindi text only when remote config enables it. Gotu applies to the Sanskrit views only when
     * Harigita and the Gotu flag are both on. The Gujarati font override applies only to legacy
     * Gujarati devices.
     */
    public final void initViews() {
        // Find references to the different views
        titleText = findViewById(R.id.titleshlok);
        subtitleText = findViewById(R.id.titleshlok2);
        languageLabel = findViewById(R.id.tv_language_label);
        translationText = findViewById(R.id.translation);
        englishText = findViewById(R.id.english_text);
        authorLabel = findViewById(R.id.author_label);
        authorText = findViewById(R.id.author);
        shlokNumberText = findViewById(R.id.shloknumber);
        hindiText = findViewById(R.id.hindi_text);
        sanskritText = findViewById(R.id.sanskrit_text);
        sanskritLabel = findViewById(R.id.sanskrit_label);
        translationIcon = findViewById(R.id.translation_icon);
        commentaryIcon = findViewById(R.id.top_commentary_icon);
        playButton = findViewById(R.id.playbutton);
        rootLayout = findViewById(R.id.coordinatorLayoutMain);
        karmaText = findViewById(R.id.karma_text);
        if (appHelper.isLegacyDevice()) {
            Typeface typeface = appHelper.getFont(getAssets(), AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR);
            shlokNumberText.setTypeface(typeface, Typeface.BOLD);
            hindiText.setTypeface(typeface, Typeface.BOLD);
            if (appHelper.isHarigitaEnabled(remoteConfig)) {
                sanskritText.setTypeface(typeface, Typeface.BOLD);
                sanskritLabel.setTypeface(typeface, Typeface.BOLD);
            }
        } else {
            shlokNumberText.setTypeface(appHelper.getFont(getAssets(), AppHelper.FontFamily.MUKTADEVANAGARIMEDIUM), Typeface.BOLD);
            if (appHelper.isKalamFontEnabled(remoteConfig)) {
                hindiText.setTypeface(appHelper.getFont(getAssets(), AppHelper.FontFamily.KALAMDEVANAGARIBOLD), Typeface.BOLD);
            }
            if (appHelper.isHarigitaEnabled(remoteConfig) && appHelper.isGotuFontEnabled(remoteConfig)) {
                sanskritText.setTypeface(appHelper
                        .getFont(getAssets(), AppHelper.FontFamily.GOTUDEVANAGARIREGULAR), Typeface.BOLD);
                sanskritLabel.setTypeface(appHelper
                        .getFont(getAssets(), AppHelper.FontFamily.GOTUDEVANAGARIREGULAR), Typeface.BOLD);
            }
        }
        if (settings.isGjLang(langSelection)) {
            if (appHelper.isGujaratiLegacyDevice()) {
                Typeface typeface = appHelper.getGujaratiFont(getAssets());
                translationText.setTypeface(typeface, Typeface.BOLD);
                englishText.setTypeface(typeface, Typeface.BOLD);
                authorLabel.setTypeface(typeface);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shlok, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The current language is passed to the dialog under the same key used for intents and
            // saved state. The isFinishing check keeps a fragment from being shown on an activity
            // that is closing.
            case R.id.action_language: {
                Bundle args = new Bundle();
                args.putString("com.garnonex.SBGitaHi4.LangSelection", langSelection);
                aboutDialog = new LanguageDialogFragment();
                aboutDialog.setArguments(args);
                if (!isFinishing()) {
                    aboutDialog.show(getSupportFragmentManager(), "aboutdialog");
                }
                return true;
            }
            case R.id.action_facebook:
                Intent intentFacebook = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getFacebookUrl(this)));
                startActivity(intentFacebook);
                return true;
            case R.id.action_twitter:
                Intent intentTwitter = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getTwitterUrl(this)));
                startActivity(intentTwitter);
                return true;
            // The overflow item is consumed without any action, so the click stops here.
            case R.id.action_overflow:
                return true;
            case R.id.action_qrcode: {
                qrDialog = new QrDialogFragment();
                if (!isFinishing()) {
                    qrDialog.show(getSupportFragmentManager(), "qrcodedialog");
                }
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This function determines the (day or night) mode to use in the Activity
     */
    public void toggleDisplayMode() {
        if (primaryView) {
            appHelper.logNotification(this, appHelper.getAccentColorRes(this));
            primaryView = false;
        } else {
            appHelper.logNotification(this, appHelper.getPrimaryColor(this));
            primaryView = true;
        }
    }

    @Override
    public void onDestroy() {
        // Both banner views and the MoPub interstitial are destroyed before super.onDestroy, each
        // only if it exists.
        appHelper.log("Destroy Shlok");
        if (adView != null) {
            adView.destroy();
        }
        if (mopubBanner != null) {
            mopubBanner.destroy();
        }
        destroyMopubInterstitial();
        releaseAdView();
        releaseInterstitial();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only whether the result intent is present is logged, not its contents.
        String dataState = "null";
        if(data != null) {
            dataState = "not null";
        }
        appHelper.log("onActivityResult request " + requestCode + " result " + resultCode + " data " + dataState);
        appHelper.logDebug("ShlokActivity::onActivityResult request " + requestCode + " result " + resultCode + " data " + dataState);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper.log("Create Shlok");
        // Apply the theme
        applyTheme();

        // Default is the first Shlok
        Integer firstNumber = navHelper.getFirstNumber();
        // All three numbers start at the first number so that updateAdhyay and updateShlok have
        // defaults when no extra or saved value is present.
        minShlokNumber = firstNumber;
        adhyayNumber = firstNumber;
        shlokNumber = firstNumber;
        appHelper.setDefaultsForActivity(this);
        checkFirebaseEnabled();
        // Find all the Views and load them in appropriate data structures
        initViews();
        // Events
        ImageButton homeButton = findViewById(R.id.home_button);
        homeButton.setOnClickListener(new HomeClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
        // The arrow buttons must be found before updateAdhyay and updateShlok run below, because
        // updateShlok sets their visibility through updatePrevButton and updateNextButton.
        previousButton = findViewById(R.id.previous);
        previousButton.setOnClickListener(new PreviousClickListener(this));
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new NextClickListener(this));
        ImageButton shareButton = findViewById(R.id.share_shlok_button);
        shareButton.setOnClickListener(new ShareClickListener(this));
        // A saved state takes priority over the intent. Only the language and numbers are
        // restored, so the launch markers stay null and advertisement ends up false after
        // recreation.
        if (savedInstanceState != null) {
            // Restore the language, adhyay and shlok from the saved instance
            langSelection = savedInstanceState.getString("com.garnonex.SBGitaHi4.LangSelection");
            updateAdhyay(savedInstanceState.getInt("com.garnonex.SBGitaHi4.AdhyayNumber", minShlokNumber));
            updateShlok(savedInstanceState.getInt("com.garnonex.SBGitaHi4.ShlokNumber", minShlokNumber));
        } else {
            // Get Intent
            Intent intent = getIntent();
            langSelection = intent.getStringExtra("com.garnonex.SBGitaHi4.LangSelection");
            // Set to the number to be displayed
            updateAdhyay(intent.getIntExtra("com.garnonex.SBGitaHi4.AdhyayNumber", minShlokNumber));
            // Update and show texts correspondingly
            updateShlok(intent.getIntExtra("com.garnonex.SBGitaHi4.ShlokNumber", minShlokNumber));
            anukramanikaClicked = intent.getStringExtra("com.garnonex.SBGitaHi4.AnukramanikaClicked");
            shlokWidgetClicked = intent.getStringExtra("com.garnonex.SBGitaHi4.ShlokWidgetClicked");
            prashthChinhClicked = intent.getStringExtra("com.garnonex.SBGitaHi4.PrashthChinhClicked");
            pustakShlokDetailClicked = intent.getStringExtra("com.garnonex.SBGitaHi4.PustakShlokDetailButtonClicked");
            lastReadFabClicked = intent.getStringExtra("com.garnonex.SBGitaHi4.LastReadAdhyayShlokFABClicked");
            dailyReminderClicked = intent.getStringExtra("com.garnonex.SBGitaHi4.DailyShlokReminderNotificationClicked");
            // For Engagement measurement
            if (shlokWidgetClicked != null && "ShlokWidgetClicked".equalsIgnoreCase(shlokWidgetClicked)) {
                appHelper.log("Widget clicked a" + (adhyayNumber + 1) + "s" + (shlokNumber + 1));
                appHelper.logDetailsEvent(analytics, adhyayNumber, shlokNumber, shlokWidgetClicked, settings.getLanguageName(langSelection));
            } else if (prashthChinhClicked != null && "PrashthChinhClicked".equalsIgnoreCase(prashthChinhClicked)) {
                appHelper.log("PrashthChinh clicked a" + (adhyayNumber + 1) + "s" + (shlokNumber + 1));
                appHelper.logDetailsEvent(analytics, adhyayNumber, shlokNumber, prashthChinhClicked, settings.getLanguageName(langSelection));
            } else if (pustakShlokDetailClicked != null && "PustakShlokDetailButtonClicked".equalsIgnoreCase(pustakShlokDetailClicked)) {
                appHelper.log("PustakShlokDetailButton clicked a" + (adhyayNumber + 1) + "s" + (shlokNumber + 1));
                appHelper.logDetailsEvent(analytics, adhyayNumber, shlokNumber, pustakShlokDetailClicked, settings.getLanguageName(langSelection));
            } else if (lastReadFabClicked != null && "LastReadAdhyayShlokFABClicked".equalsIgnoreCase(lastReadFabClicked)) {
                appHelper.log("LastReadFAB clicked a" + (adhyayNumber + 1) + "s" + (shlokNumber + 1));
                appHelper.logDetailsEvent(analytics, adhyayNumber, shlokNumber, lastReadFabClicked, settings.getLanguageName(langSelection));
            } else if (dailyReminderClicked != null && "DailyShlokReminderNotificationClicked".equalsIgnoreCase(dailyReminderClicked)) {
                appHelper.logDebug("ShlokActivity::onCreate DailyShlokReminderNotification clicked a" + (adhyayNumber + 1) + "s" + (shlokNumber + 1));
                appHelper.log("DailyShlokReminderNotification clicked a" + (adhyayNumber + 1) + "s" + (shlokNumber + 1));
                appHelper.logDetailsEvent(analytics, adhyayNumber, shlokNumber, dailyReminderClicked, settings.getLanguageName(langSelection));
            }
        }
        if (langSelection == null || langSelection.isEmpty() || langSelection == "") {
            langSelection = "HiLang";
        }
        // Decide whether an interstitial may be shown when leaving
        if (appHelper.isBannerAdAllowed(this) && appHelper.isInterstitialAdAllowed(this)
                || appHelper.isNativeAdAllowed(this) && appHelper.isInterstitialAdAllowed(this)
                || appHelper.isShlokAdAllowed(this) && appHelper.isInterstitialAdAllowed(this)
                || appHelper.isShlokAdAllowed(this) && appHelper.isInterstitialAdAllowed(this)) {
            advertisement = isAdTriggeredByIntent() && appHelper.isShlokInterstitialAdDue(this);
        }

        // Setup runs after the flag is computed, because both interstitial setups read
        // advertisement. setupAppInvite only registers listeners, so refreshViews draws the
        // intent's position now, and a successful link later redraws with its own position.
        setupAdMobBanner();
        setupAdMobInterstitial();
        setupMopubBanner();
        setupMopubInterstitial();
        prepareAdSlots();
        prepareAnalytics();
        setupAppInvite();
        refreshViews();
        TextView garlandText = findViewById(R.id.garlandtext);
        // The heading is set once, in the language chosen in onCreate; a later language change
        // from a deep link does not update it here.
        garlandText.setText(settings.getLocalizedHeading(this, langSelection));
        appHelper.setStatusBarColor(this, appHelper.getPrimaryColor(this));
        appHelper.checkRateDialog(this);
        appHelper.log("Created Shlok a" + (adhyayNumber + 1) + "s" + (shlokNumber + 1));
    }

    /**
     * The banner is paused before super.onPause. The audio position is then saved with the current
     * language.
     */
    @Override
    public void onPause() {
        appHelper.log("Pause Shlok");
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        if (audioPlayer != null) {
            audioPlayer.savePosition(this, langSelection);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        appHelper.log("Resume Shlok");
        checkFirebaseEnabled();
        if (adView != null) {
            adView.resume();
        }
        // The shlok data for the current adhyay is loaded in the background on every resume, not
        // only on first start.
        LoadShlokTask shlokTask = new LoadShlokTask(this);
        shlokTask.execute(adhyayNumber);
        appHelper.logNotification(this, appHelper.getPrimaryColor(this));
        // karmaDialog is non-null only after showKarmaDialog has opened one, so a pending message
        // is shown only in that case.
        if (karmaDialog != null) {
            karmaDialog.showPendingMessage(rootLayout);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to onBackPressed, and the event is then still passed to the
        // superclass.
        if (BackKeyUtil.isBackKey(keyCode, event)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Decides whether leaving shows an interstitial first. A widget launch leaves at once.
     * Otherwise, with advertisement set and the raw cool-off elapsed, the shown date is stored and
     * the shlok index advanced before anything is shown. Then AdMob is tried, then a ready MoPub
     * ad that has not failed, else the activity leaves. When an ad is shown, its dismissal or
     * failure callback calls goBack.
     */
    public final void handleBackPress() {
        if (isWidgetLaunch()) {
            goBack();
        } else if (advertisement && isTimeSinceAdAllowed(getElapsedMillis())) {
            appHelper.setLastShlokInterstitialAdShownDate(this);
            appHelper.setShlokIndexNext(this);
            // Display Google AdMob Interstitial ad and then MoPub one
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                // Display MoPub Interstitial ad
                if (mopubInterstitial != null && mopubInterstitial.isReady() && !mopubInterstitialFailed) {
                    mopubInterstitial.show();
                } else {
                    goBack();
                }
            }
        } else {
            goBack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        appHelper.log("Start Shlok");
    }

    @Override
    public void onStop() {
        appHelper.log("Stop Shlok");
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The same keys as the intent extras are used, so onCreate reads both sources the same
        // way.
        super.onSaveInstanceState(outState);
        appHelper.log("onSaveInstanceState");
        // Save our adhyay, shlok and language values
        outState.putString("com.garnonex.SBGitaHi4.LangSelection", langSelection);
        outState.putInt("com.garnonex.SBGitaHi4.AdhyayNumber", adhyayNumber);
        outState.putInt("com.garnonex.SBGitaHi4.ShlokNumber", shlokNumber);
    }

    /**
     * Shows or hides the interstitial icon. The bounce plays only on the first show after a hide,
     * tracked by animationPlayed.
     */
    public void animateIconVisibility(boolean doShow) {
        ImageView interstitialIcon = findViewById(R.id.interstitial_icon);
        if (doShow) {
            interstitialIcon.setVisibility(View.VISIBLE);
            if (!animationPlayed) {
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
                interstitialIcon.startAnimation(anim);
                animationPlayed = true;
            }
        } else {
            interstitialIcon.setVisibility(View.GONE);
            animationPlayed = false;
        }
    }

    /**
     * Clamps the adhyay through navHelper, then recomputes maxShlokNumber for it. Callers must
     * follow it with updateShlok, because the current shlok may be out of range for the new
     * adhyay.
     */
    public final void updateAdhyay(Integer adhyay) {
        adhyayNumber = navHelper.validateAdhyay(adhyay, appHelper);
        maxShlokNumber = navHelper.getMaxShlok(adhyayNumber);
    }

    /**
     * Clamps the shlok against the current adhyay, then refreshes both arrow buttons from the new
     * value.
     */
    public final void updateShlok(Integer shlok) {
        shlokNumber = navHelper.validateShlok(adhyayNumber, shlok, appHelper);
        updatePrevButton();
        updateNextButton();
    }

    public final void updatePrevButton() {
        // INVISIBLE keeps the button's space in the layout, so the other controls do not move at
        // the first shlok.
        if (shlokNumber <= minShlokNumber) {
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
    }

    public final void updateNextButton() {
        // Hidden at maxShlokNumber - 1 and above: with a maximum of 47, shlok 46 hides the next
        // button and shlok 45 shows it.
        if (shlokNumber >= maxShlokNumber - 1) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTitleText() {
        textHelper.showAdhyayHeader(titleText, subtitleText, langSelection, adhyayNumber, this);
    }

    /**
     * On every redraw the player is prepared for the current adhyay and shlok before the icon is
     * read from its state.
     */
    public void updatePlayButton() {
        // set the drawable resource based on the state of the audioPlayer
        if (audioPlayer != null) {
            playButton.setVisibility(View.VISIBLE);
            audioPlayer.prepare(adhyayNumber, shlokNumber);
            updatePlayIcon();
        } else {
            playButton.setVisibility(View.INVISIBLE);
        }
    }

    public final void updatePlayIcon() {
        if (audioPlayer.isPlaying()) {
            playButton.setImageResource(R.drawable.ic_mute_white);
        } else {
            playButton.setImageResource(R.drawable.ic_play_white);
        }
    }

    /**
     * Opens a new KarmaDialog with the ad unit from getAdUnitId and localized title and message
     * texts. The language is passed both as the user name and, through isDevanagariLang, as the
     * mediation flag. The field is replaced each time so onResume addresses the latest dialog.
     */
    public final void showKarmaDialog() {
        karmaDialog = new KarmaDialog();
        karmaDialog.setAdUnitId(getAdUnitId());
        karmaDialog.setCustomData(settings.getKarmaDialogTitle(this));
        karmaDialog.setRewardText(settings.getKarmaDialogMessage(this));
        karmaDialog.setUseMediation(settings.isDevanagariLang(langSelection));
        karmaDialog.setUserName(langSelection);
        karmaDialog.show(getSupportFragmentManager(), "quickEarnMoreKarmaPointsPrashthChinhDialogTag");
    }

    /**
     * Picks the Hindi, translation or label layout by language, with Hindi as the fallback. The
     * author views are hidden for Hindi and for any language that isDevanagariLang accepts, and
     * shown otherwise.
     */
    public final void updateLayoutForLanguage() {
        if (settings.isHiLang(langSelection)) {
            showHindiLayout();
        } else if (settings.isGjLang(langSelection)) {
            showTranslationLayout();
        } else if (settings.isForeignLang(langSelection)) {
            showLabelLayout();
        } else {
            // Show the fallback Hindi language
            showHindiLayout();
        }
        if (settings.isHiLang(langSelection) ||
                settings.isDevanagariLang(langSelection)) {
            // hide the label and text since we're in Hindi or Sanskrit layout.
            authorLabel.setVisibility(View.GONE);
            authorText.setVisibility(View.GONE);
        } else {
            // show the author label and text
            authorLabel.setVisibility(View.VISIBLE);
            authorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepares the play button, then fills the shlok number and the texts for the current
     * language. Each call also saves the position as last read and calls rewardReadShlokKarma, so
     * every step with the arrows and every refreshViews records progress and may reward karma.
     */
    public final void updateShlokTexts() {
        Resources res = getResources();
        updatePlayButton();
        shlokNumberText.setText(settings.getVerseNumbered(res, adhyayNumber, shlokNumber));
        if (settings.isHiLang(langSelection)) {
            hindiText.setText(settings.getTItem(res, adhyayNumber, shlokNumber));
            if (appHelper.isHarigitaEnabled(remoteConfig)) {
                sanskritText.setText(settings.getNumberItem(res, adhyayNumber, shlokNumber));
            }
        } else if (settings.isGjLang(langSelection)) {
            translationText.setText(settings.getChapterText(res, adhyayNumber, shlokNumber));
            englishText.setText(settings.getTranslation(res, langSelection, adhyayNumber, shlokNumber));
        } else if (settings.isForeignLang(langSelection)) {
            languageLabel.setText(settings.getVerseTextItem(res, adhyayNumber, shlokNumber));
            englishText.setText(settings.getTranslation(res, langSelection, adhyayNumber, shlokNumber));
        } else {
            hindiText.setText(settings.getTItem(res, adhyayNumber, shlokNumber));
        }
        // Skipped only for a language that is both Hindi and Devanagari by settings. The isGjLang
        // language gets the star label and the same T item the Hindi text uses; other languages
        // get the starred label and the B array item.
        if (!settings.isHiLang(langSelection) || !settings.isDevanagariLang(langSelection)) {
            if (settings.isGjLang(langSelection)) {
                authorLabel.setText(settings.getStarText(this, langSelection));
                authorText.setText(settings.getTItem(res, adhyayNumber, shlokNumber));
            } else {
                authorLabel.setText(settings.getStarredLabel(this, langSelection));
                authorText.setText(settings.getItemFromBArray(res, adhyayNumber, shlokNumber));
            }
        }
        // Save the reading progress for the current shlok
        appHelper.saveLastReadAdhyayShlok(this, settings.getAsKey(adhyayNumber, shlokNumber));
        appHelper.rewardReadShlokKarma(this, rootLayout, settings.getLanguageTitle(this), settings.isDevanagariLang(langSelection), langSelection);
    }

    /**
     * Redraws in a fixed order: title, then card visibility, then texts, then the karma counter.
     * Called after onCreate's setup and after a successful dynamic link.
     */
    public final void refreshViews() {
        // Sets titles for this Adhyay
        updateTitleText();
        // shows / hides cards based on langSelection pref
        updateLayoutForLanguage();
        // sets the Shlok number and the text strings to display
        updateShlokTexts();
        // Update the reading counter
        refreshData();
    }

    /**
     * A malformed string throws JSONException, which setupAppInvite catches before falling back to
     * defaults.
     */
    public final JSONObject parseJson(String jsonStr) throws JSONException {
        return new JSONObject(jsonStr);
    }

    /**
     * Ad unit passed to each KarmaDialog that showKarmaDialog opens.
     */
    public String getAdUnitId() {
        return settings.getLabel2131820609(this);
    }

// ---- Inner classes for handling events

    public final class ShareClickListener implements View.OnClickListener {
        /**
         * Each listener below holds the activity it was built with and only forwards the click to
         * one of its methods.
         */
        public ShlokActivity activity;

        public ShareClickListener(ShlokActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.showShareDialog();
        }
    }

    /**
     * Forwards play clicks to togglePlayback, which applies the free-use and karma checks.
     */
    public final class PlayClickListener implements View.OnClickListener {
        public ShlokActivity activity;

        public PlayClickListener(ShlokActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.togglePlayback();
        }
    }

    /**
     * Forwards next clicks to showNextShlok, which stops at maxShlokNumber - 1.
     */
    public final class NextClickListener implements View.OnClickListener {
        public ShlokActivity activity;

        public NextClickListener(ShlokActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.showNextShlok();
        }
    }

    /**
     * Forwards previous clicks to showPreviousShlok, which stops at minShlokNumber.
     */
    public final class PreviousClickListener implements View.OnClickListener {
        public ShlokActivity activity;

        public PreviousClickListener(ShlokActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.showPreviousShlok();
        }
    }

}
