/*
 * Shows a dialog where the user spends accumulated karma points and watches rewarded video ads to
 * earn more. onCreateDialog inflates the layout, fills labels from remote-config counts, wires the
 * claim and ad buttons, starts any running cooldown countdowns and requests an ad. The ad and
 * countdown callbacks later update the same fields. Eligibility and the ad cooldown window are
 * recomputed from stored dates before each ad load. A reward sets needsRefresh, so a later
 * refreshIfNeeded call updates the labels and shows a toast.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.garnonex.SBGitaHi4.BaseAppCompatActivity;

import org.joda.time.DateTime;

public class RewardDialogFragment extends BaseDialogFragment {
    public BaseAppCompatActivity activity;
    public AppHelper appPrefs;
    public LocalizedText stringProvider;
    /**
     * Holds the last successfully loaded ad. It is null until onAdLoaded and reset to null on a
     * load failure; the ad button does nothing while it is null.
     */
    public RewardedAd rewardedAd;
    /**
     * Set through setAdUnitId and read on every loadRewardedAd call, retries included.
     */
    public String adUnitId;

    public View dialogView;
    public Button claimButton;
    public Button rewardAdButton;
    public CountdownView cooldownCountdown;
    public CountdownView rewardCountdown;
    public FrameLayout adContainer;
    public TextView loadingView;

    /**
     * Becomes true once both ad switches allow ads; updateEligibility never sets it back to false.
     */
    public boolean isEligible = false;
    /**
     * True when no ad was ever shown, when the last show date lies in the future, or when a full
     * cooldown has passed. It is recomputed only while isEligible is true.
     */
    public boolean isInWindow = false;
    /**
     * Set by the reward callback, then read and cleared by refreshIfNeeded.
     */
    public boolean needsRefresh = false;
    /**
     * Passed to every styled-text call. Together with the localized-language setting, it also
     * switches the reward toast to Devanagari digits.
     */
    public boolean isHighlighted = false;
    public String translationTag = "HiLang";

    public void setHighlighted(boolean highlighted) {
        this.isHighlighted = highlighted;
    }


    /**
     * Recomputes the cooldown window and, when ads are allowed, starts a load. An exception from
     * building the request is recorded and logged, so the dialog still opens.
     */
    public final void checkAdAvailability() {
        updateWindowState();
        if (this.isEligible && this.isInWindow) {
            this.appPrefs.trackEvent("");
            try {
                loadRewardedAd();
            } catch (Exception e) {
                this.appPrefs.recordException(e);
                String errMsg = e.getMessage();
                this.appPrefs.logError("HowToUseKarmaPointsDialogFragment::SetupGoogleAdMobRewardedVideoAd::Exception occurred during mAdMobRewardedVideoAd load: " + errMsg);
            }
        }
    }


    public final void refreshPointsLabels() {
        int maxPoints = this.appPrefs.getKarmaAdsCount(this.activity.remoteConfig);
        long used = this.appPrefs.getCurrentKarmaPoints(this.activity);
        Long totalEarned = Long.valueOf(used);

        // Points still needed to reach the claim threshold, floored at zero: a threshold of 5 with
        // 3 points gives 2, and 7 points give 0.
        Long remaining = used < maxPoints ? Long.valueOf(maxPoints - used) : 0L;

        TextView usedLabel = (TextView) this.dialogView.findViewById(2131296606);
        this.appPrefs.setTextStyledView(this.activity, usedLabel, totalEarned.toString(), this.isHighlighted, this.translationTag);
        TextView remainingLabel = (TextView) this.dialogView.findViewById(2131296610);
        this.appPrefs.setTextStyledView(this.activity, remainingLabel, remaining.toString(), this.isHighlighted, this.translationTag);

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws ClassCastException for any other host activity. appPrefs and
        // stringProvider come from this activity, and every later method uses them.
        this.activity = (BaseAppCompatActivity) getActivity();
        // Inflated with no parent; the view is attached later through the dialog builder's
        // setView.
        this.dialogView = this.activity.getLayoutInflater().inflate(2131492922, null);
        this.appPrefs = this.activity.appHelper;
        this.stringProvider = this.activity.settings;
        this.appPrefs.trackEvent("");
        // Must run before setupAdCountdown and the first load below, because it sets the
        // isEligible flag both of them check.
        updateWindowState();

        this.adContainer = (FrameLayout) this.dialogView.findViewById(2131296605);
        this.loadingView = (TextView) this.dialogView.findViewById(2131296609);
        int maxPoints = this.appPrefs.getKarmaAdsCount(this.activity.remoteConfig);
        int used = this.appPrefs.getKarmaFlowersCount(this.activity.remoteConfig);
        int remaining = this.appPrefs.getKarmaPrashthChinhCount(this.activity.remoteConfig);
        int rewardAmount = this.appPrefs.getRewardedVideoKarma(this.activity.remoteConfig);
        // Each label template comes from stringProvider and is filled positionally, for example
        // the info text takes the threshold followed by two more remote-config counts.
        String infoText = String.format(this.stringProvider.getLabel2131820854(this.activity), Integer.valueOf(maxPoints), Integer.valueOf(used), Integer.valueOf(remaining));
        String claimText = String.format(this.stringProvider.getLabel2131820855(this.activity), Integer.valueOf(rewardAmount));
        String rewardText = String.format(this.stringProvider.getLabel2131820856(this.activity), Integer.valueOf(rewardAmount));
        String countdownText = String.format(this.stringProvider.getLabel2131820857(this.activity), Integer.valueOf(rewardAmount));

        refreshPointsLabels();

        TextView infoLabel = (TextView) this.dialogView.findViewById(2131296604);
        this.appPrefs.setTextStyledView(this.activity, infoLabel, infoText, this.isHighlighted, this.translationTag);
        TextView claimTextView = (TextView) this.dialogView.findViewById(2131296620);
        this.appPrefs.setTextStyledView(this.activity, claimTextView, claimText, this.isHighlighted, this.translationTag);

        this.claimButton = (Button) this.dialogView.findViewById(2131296603);
        this.claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The threshold is checked again at click time. The button state and the claim
                // cooldown countdown are refreshed whether or not a claim happened.
                if (canClaimPoints()) {
                    claimPoints();
                    activity.refreshData();
                }
                refreshClaimButtonState();
                setupCooldownCountdown();
            }
        });
        // Sets the initial enabled state; the end of the claim cooldown and later clicks evaluate
        // it again.
        refreshClaimButtonState();

        this.cooldownCountdown = (CountdownView) this.dialogView.findViewById(2131296615);
        setupCooldownCountdown();

        TextView cooldownLabel = (TextView) this.dialogView.findViewById(2131296616);
        this.appPrefs.setTextStyledView(this.activity, cooldownLabel, countdownText, this.isHighlighted, this.translationTag);

        this.rewardCountdown = (CountdownView) this.dialogView.findViewById(2131296617);
        // Starts the ad countdown only when the ad cooldown is still running.
        setupAdCountdown();

        this.rewardAdButton = (Button) this.dialogView.findViewById(2131296618);
        this.appPrefs.setTextStyled(this.activity, this.rewardAdButton, rewardText, this.isHighlighted, this.translationTag);
        this.rewardAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before an ad has loaded, or after a load failure, do nothing.
                if (rewardedAd != null) {
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            appPrefs.logDebug("onCreateDialog::onUserEarnedReward Currency: " + rewardItem.getType() + " and Amount: " + rewardItem.getAmount());
                            appPrefs.trackEvent("GAMRV onUserEarnedReward");
                            int reward = rewardItem.getAmount();
                            // Negative amounts are clamped to 0, so such a reward still records
                            // the show date and restarts the countdown.
                            if (reward < 0) {
                                reward = 0;
                            }
                            // A reward in any currency other than the configured karma name or
                            // "coins", compared ignoring case, is dropped with no change to
                            // points, date or countdown.
                            if (!rewardItem.getType().equalsIgnoreCase(appPrefs.getKarmaCurrencyName(activity.remoteConfig))) {
                                if (!rewardItem.getType().equalsIgnoreCase("coins")) {
                                    return;
                                }
                            }
                            long earned = appPrefs.getCurrentKarmaPoints(activity);
                            // Adds the reward to the current balance and passes the previous
                            // balance too; for example, 10 points and a reward of 3 store 13, with
                            // 10 as the old value.
                            appPrefs.setKarmaPoints(activity, stringProvider.getLabel2131821070(activity), ((long) reward) + earned, earned);
                            // This date starts the ad cooldown that updateWindowState and
                            // setupAdCountdown measure from.
                            appPrefs.setLastRewardedVideoAdShownDate(activity, new DateTime());
                            setupAdCountdown();
                            // The label update is deferred to refreshIfNeeded rather than done
                            // inside the ad callback.
                            needsRefresh = true;
                        }
                    });
                    // Disabled as soon as show is called; only a later onAdLoaded enables it
                    // again.
                    setRewardButtonEnabledState(false);
                }
            }
        });

        // Requests the first ad only after the loading view and the ad button, which the load
        // callbacks touch, have been looked up.
        checkAdAvailability();
        CompatAlertDialog.Builder alertBuilder = new CompatAlertDialog.Builder(this.activity, 2131886330);
        alertBuilder.setView(this.dialogView);
        alertBuilder.setTitle(this.stringProvider.getLabel2131820941(getActivity()));
        alertBuilder.setIcon(2131231084);
        // Cancelable, so the back key dismisses the dialog.
        alertBuilder.setCancelable(true);
        return alertBuilder.create();
    }

    public final void claimPoints() {
        long earned = this.appPrefs.getCurrentKarmaPoints(this.activity);
        // Spends exactly the threshold: 12 points with a threshold of 5 become 7. The claim button
        // checks canClaimPoints first, so a claim through it cannot take the balance below zero.
        this.appPrefs.setKarmaPoints(this.activity, this.stringProvider.getLabel2131821093(this.activity), earned - this.appPrefs.getKarmaAdsCount(this.activity.remoteConfig), earned);
        // Records the claim time, which starts the cooldown that setupCooldownCountdown counts
        // down.
        this.appPrefs.setLastAdFiveDate(this.activity, new DateTime());
        this.appPrefs.showToast(this.activity, this.stringProvider.getLabel2131821099(this.activity));
        this.appPrefs.playSoundDefault(this.activity, null);
        refreshPointsLabels();
    }

    public final boolean canClaimPoints() {
        // True at or above the threshold, so exactly 5 points with a threshold of 5 can be
        // claimed.
        return this.appPrefs.getCurrentKarmaPoints(this.activity) >= this.appPrefs.getKarmaAdsCount(this.activity.remoteConfig);
    }

    public final void updateEligibility() {
        boolean variantTest = this.appPrefs.isEnabled();
        boolean adsEnabled = this.appPrefs.areStartAdsAllowed();
        // Both switches must be on. Nothing here clears the flag, so once true it stays true even
        // if a switch later turns off.
        if (variantTest && adsEnabled) {
            this.isEligible = true;
        }
    }

    public final void loadRewardedAd() {
        // Repeats the eligibility and window checks, so the reloads triggered by the full-screen
        // callbacks also respect the cooldown.
        updateWindowState();
        if (this.isEligible && this.isInWindow) {
            this.appPrefs.trackEvent("");
            AdRequest.Builder adMobRequestBuilder = new AdRequest.Builder();
            // Network extras are added only when an activity exists and the request location is in
            // the EEA or unknown; the value is the stored non-personalized-ads setting converted
            // to a string.
            if (!(this.activity == null || !this.appPrefs.isRequestLocationInEeaOrUnknown(this.activity))) {
                Bundle extras = new Bundle();
                extras.putString("", this.appPrefs.intToString(this.appPrefs.getNonPersonalizedAdsValue(this.activity)));
                adMobRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            AdRequest adRequest = adMobRequestBuilder.build();
            // Stays visible until one of the two load callbacks hides it.
            setLoadingVisible(true);
            RewardedAd.load(this.activity, this.adUnitId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    appPrefs.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdFailedToLoad with domain = " + loadAdError.getDomain() + " AND error code = " + loadAdError.getCode() + " AND error trans = " + stringProvider.getAdErrorCode(loadAdError.getCode()) + " AND message = " + loadAdError.getMessage());
                    appPrefs.trackEvent("" + loadAdError.getCode() + " AND domain = " + loadAdError.getDomain() + " AND message = " + loadAdError.getMessage());
                    // Dropping the earlier ad makes the ad button a no-op; its enabled state is
                    // left unchanged.
                    rewardedAd = null;
                    setLoadingVisible(false);
                }

                @Override
                public void onAdLoaded(RewardedAd rewarded) {
                    rewardedAd = rewarded;
                    String byMediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
                    if (byMediationAdapterClassName == null) {
                        appPrefs.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdLoaded");
                    } else {
                        appPrefs.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdLoaded Mediation adapter used = " + byMediationAdapterClassName);
                    }
                    appPrefs.trackEvent("");
                    // The ad button is enabled only here, after a successful load.
                    setRewardButtonEnabledState(true);
                    setLoadingVisible(false);
                    // Callbacks are attached to each loaded ad. Dismissal or a failed show calls
                    // loadRewardedAd again to fetch the next ad, subject to the same eligibility
                    // and window checks.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            appPrefs.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdShowedFullScreenContent");
                            appPrefs.trackEvent("GAMRV onAdShowedFullScreenContent");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appPrefs.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdDismissedFullScreenContent");
                            appPrefs.trackEvent("GAMRV onAdDismissedFullScreenContent");
                            loadRewardedAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError rewardedError) {
                            appPrefs.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdFailedToShowFullScreenContent with domain = " + rewardedError.getDomain() + " AND error code = " + rewardedError.getCode() + " AND error trans = " + stringProvider.getAdShowErrorCode(rewardedError.getCode()) + " AND message = " + rewardedError.getMessage());
                            appPrefs.trackEvent("GAMRV onAdFailedToShowFullScreenContent error = " + rewardedError.getCode() + " AND domain = " + rewardedError.getDomain() + " AND message = " + rewardedError.getMessage());
                            loadRewardedAd();
                        }

                        @Override
                        public void onAdImpression() {
                            appPrefs.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdImpression");
                            appPrefs.trackEvent("");
                            super.onAdImpression();
                        }
                    });
                }
            });
        }
    }

    public void refreshIfNeeded() {
        // Does nothing unless a reward was recorded since the last call. The flag is cleared
        // first, so the same reward produces only one toast.
        if (this.needsRefresh) {
            this.needsRefresh = false;
            refreshPointsLabels();
            refreshClaimButtonState();
            refreshAdIcons();
            int rewardAmount = this.appPrefs.getRewardedVideoKarma(this.activity.remoteConfig);
            String rewardText = String.format(this.stringProvider.getLabel2131820787(this.activity), Integer.valueOf(rewardAmount));
            // Digits are converted only when the dialog is highlighted and the language setting is
            // localized.
            if (this.isHighlighted && this.appPrefs.isLocalizedLanguage(this.activity.remoteConfig)) {
                rewardText = this.stringProvider.toDevanagariDigits(rewardText);
            }
            this.appPrefs.showToast(this.activity, rewardText);
        }
    }

    public final void refreshClaimButtonState() {
        // The null check covers calls made before onCreateDialog has found the button. Enabling
        // requires both the helper's ad permission and enough points.
        if (this.claimButton != null) {
            this.claimButton.setEnabled(this.appPrefs.canShowAds(this.activity) && canClaimPoints());
        }
    }

    public final void setLoadingVisible(boolean show) {
        if (this.loadingView != null) {
            if (show) {
                this.loadingView.setVisibility(View.VISIBLE);
            } else {
                // GONE also frees the space the view takes in the layout.
                this.loadingView.setVisibility(View.GONE);
            }
        }
    }

    public final void setupAdCountdown() {
        if (this.isEligible) {
            long windowLength = this.appPrefs.getEarnMoreRewardedVideoCooloff(this.activity.remoteConfig);
            DateTime now = new DateTime();
            DateTime windowStart = this.appPrefs.getLastRewardedVideoAdShownDate(this.activity);
            // Counts down only while the last show date is after the epoch default, before now,
            // and less than one cooldown ago. For example, a cooldown of 3,600,000 ms with the
            // last show 1,000,000 ms ago starts a 2,600,000 ms countdown.
            if (windowStart.isAfter(this.appPrefs.getEpoch()) && windowStart.isBefore(now) && now.isBefore(windowStart.plus(windowLength))) {
                long millis = windowStart.plus(windowLength).getMillis() - now.getMillis();
                this.rewardCountdown.start(millis);
                this.rewardCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView view) {
                        // When the ad cooldown ends, the window is recomputed and a new ad is
                        // requested.
                        checkAdAvailability();
                    }
                });
            }
        }
    }

    public final void setRewardButtonEnabledState(boolean enabled) {
        if (this.rewardAdButton != null) {
            this.rewardAdButton.setEnabled(enabled);
        }
    }

    public final void updateWindowState() {
        updateEligibility();
        // When not eligible, isInWindow keeps its previous value.
        if (this.isEligible) {
            long windowLength = this.appPrefs.getEarnMoreRewardedVideoCooloff(this.activity.remoteConfig);
            DateTime now = new DateTime();
            DateTime windowStart = this.appPrefs.getLastRewardedVideoAdShownDate(this.activity);
            // The window is open when no ad was ever shown (the date equals the epoch default),
            // when the stored date is in the future, or once a full cooldown has passed. At the
            // exact end of the cooldown it is still closed, because isAfter is strict.
            if (windowStart.isEqual(this.appPrefs.getEpoch())) {
                this.isInWindow = true;
            } else if (windowStart.isAfter(now)) {
                this.isInWindow = true;
            } else if (now.isAfter(windowStart.plus(windowLength))) {
                this.isInWindow = true;
            } else {
                this.isInWindow = false;
            }
        }
    }

    public final void setupCooldownCountdown() {
        long cooldownLength = this.appPrefs.getKarmaAdsCooloff(this.activity.remoteConfig);
        DateTime now = new DateTime();
        DateTime cooldownStart = this.appPrefs.getLastAdFiveDate(this.activity);
        // Applies the same three-part test as setupAdCountdown, measured from the last claim date
        // with the claim cooldown length, and runs whether or not the user is eligible for ads.
        if (cooldownStart.isAfter(this.appPrefs.getEpoch()) && cooldownStart.isBefore(now) && now.isBefore(cooldownStart.plus(cooldownLength))) {
            long millis = (cooldownStart.plus(cooldownLength).getMillis() - now.getMillis());
            this.cooldownCountdown.start(millis);
            this.cooldownCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // When the claim cooldown ends, only the claim button state is evaluated
                    // again.
                    refreshClaimButtonState();
                }
            });
        }
    }

    public final void refreshAdIcons() {
        // Applies the helper's animation to both buttons inside the ad container and then plays a
        // sound; within this class only refreshIfNeeded calls this.
        this.appPrefs.setPetalAnimationGroup(this.activity, this.adContainer, 2131231097, this.claimButton);
        this.appPrefs.setPetalAnimationGroup(this.activity, this.adContainer, 2131231096, this.rewardAdButton);
        this.appPrefs.playStartSound(this.activity, null);
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    public void setTranslationTag(String tag) {
        this.translationTag = tag;
    }

}
