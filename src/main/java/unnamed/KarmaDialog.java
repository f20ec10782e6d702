package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.iwgang.countdownview.CountdownView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.garnonex.SBGitaHi4.BaseAppCompatActivity;
import com.garnonex.SBGitaHi4.R;

import org.joda.time.DateTime;

public class KarmaDialog extends BaseDialogFragment {

    /*
       Set when rewards are enabled and claiming is allowed
     */
    public boolean isAvailable = false,

    /*
      Set when enough time has passed since the last claim to claim again
     */
            isTimeWindowOpen = false,

    /*
      This boolean variable is used to control whether to show message for successful claiming of rewards or not
     */
            pendingShow = false,

    /*
      Passed to the helper when binding texts and checked before converting the success message
     */
            useMediation = false;

    /*
      The AdMob Ad Unit ID of ad unit to be used in this Fragment
     */
    public String adUnitId,

    /*
      Passed along when the karma balance is updated after a reward
     */
            customData,

    /*
      Inserted into the subtitle text of the dialog
     */
            rewardText,

    /*
      Passed to the helper when binding texts
     */
            userName = "HiLang";

    /*
       This variable contains utility methods for showing messages, snackbars,
       Toasts, Logging Manipulating User Preferences
     */
    public AppHelper helper;

    /*
      This variable is used to encapsulate methods for helping with Language Translation and Internationalization
     */
    public LocalizedText stringProvider;

    /*
       The Fragment needs to know about the activity that refers to it for getting resources, showing localized user friendly messages and updating UI after claiming the rewards
     */
    public BaseAppCompatActivity activity;

    /*
    This is a TextView that is shown while a rewarded ad is loading.
     */
    public TextView timerLabel;

    /*
    This is a CountDownView that COUNTDOWNS minutes before user is eligible to claim rewards once more.
     */
    public CountdownView countdownView;

    /*
   This is a button object that when clicked displays rewarded video ads
     */
    public Button claimButton;

    /*
      rewardedAd is the AdMob Ad Object that handles the rewarded video ads
     */
    public RewardedAd rewardedAd;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        activity = (BaseAppCompatActivity) getActivity();
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(2131493072, null /* root */);

        helper = activity.appHelper;
        stringProvider = activity.settings;
        helper.logStatus("");

        updateTimeWindow();

        timerLabel = dialogLayout.findViewById(R.id.timerTextView);

        int karmaPoints = this.helper.getRewardedVideoKarma(activity.remoteConfig);

        String dialogTitle = String.format(stringProvider.getLabel2131820784(activity), rewardText, karmaPoints);
        String claimText = String.format(stringProvider.getLabel2131820789(activity), karmaPoints);

        String countdownText = String.format(stringProvider.getLabel2131820810(activity), karmaPoints);

        Long lastBalance = this.helper.getCurrentKarmaPoints(activity);

        TextView balanceLabel = dialogLayout.findViewById(R.id.counterLabelTextView);
        this.helper.setTextStyledView(activity, balanceLabel, lastBalance.toString(), useMediation, userName);

        TextView subtitleLabel = dialogLayout.findViewById(R.id.subtitleLabelTextView);
        this.helper.setTextStyledView(activity, subtitleLabel, dialogTitle, useMediation, userName);

        TextView countDownLabel = dialogLayout.findViewById(R.id.countDownLabelTextView);
        this.helper.setTextStyledView(activity, countDownLabel, countdownText, useMediation, userName);

        countdownView = dialogLayout.findViewById(R.id.countDownView);
        setupCountdown();

        claimButton = dialogLayout.findViewById(R.id.quickPromotionAppointmentFragmentBookNowButton);
        this.helper.setTextStyled(activity, claimButton, claimText, useMediation, userName);
        claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rewardedAd != null){
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            helper.logDebug("onCreateDialog::onUserEarnedReward Currency: " + rewardItem.getType() + " and Amount: " + rewardItem.getAmount());
                            helper.logStatus("GAMRV onUserEarnedReward");

                            int rewardAmount = rewardItem.getAmount();
                            if(rewardAmount < 0)
                                rewardAmount = 0;

                            if(!rewardItem.getType().equalsIgnoreCase(helper.getKarmaCurrencyName(activity.remoteConfig))
                                    && !rewardItem.getType().equalsIgnoreCase("coins"))
                                return;

                            long balance = helper.getCurrentKarmaPoints(activity);

                            helper.setKarmaPoints(activity, customData, balance + rewardAmount, balance);

                            helper.setLastQuickRewardedVideoAdShownDate(activity, new DateTime());
                            setupCountdown();

                            pendingShow = true;
                        }
                    });

                    setButtonEnabled(false);
                }

            }
        });

        loadAdSafely();

        /* Builds the dialog around the custom layout */
        CompatAlertDialog.Builder builder = new CompatAlertDialog.Builder(activity, 2131886330);
        builder.setView(dialogLayout);

        builder.setTitle(stringProvider.getLabel2131820845(getActivity()));

        builder.setIcon(2131231084);

        builder.setCancelable(true);

        return builder.create();
    }

    /*
     Marks the reward as available when the helper reports it enabled and claimable.
      */
    public final void checkEligibility() {
        if (this.helper.isEnabled() && this.helper.areLangAdsAllowed()) {
            isAvailable = true;
        } // end of checking conditions

    } //end of checkEligibility

    /*
      Builds the ad request and loads a rewarded ad when a reward can be claimed.
      */
    public final void loadRewardedAd() {

        updateTimeWindow();

        if (isAvailable && isTimeWindowOpen ) {

            helper.logStatus("");
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            if(activity != null && this.helper.canShowAds(activity)) {
                Bundle extras = new Bundle();

                extras.putString("", helper.intToString(helper.getNonPersonalizedAdsValue(activity)));

                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

            }

            AdRequest request = adRequestBuilder.build();

            setTimerVisible(true);
            RewardedAd.load(activity,
                    adUnitId, request,
                    new RewardedAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // Handle the error.
                            helper.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdFailedToLoad with domain = " + adError.getDomain() + " AND error code = " + adError.getCode() + " AND error trans = " + stringProvider.getAdErrorCode(adError.getCode()) + " AND message = " + adError.getMessage());
                            helper.logStatus("" + adError.getCode() +  " AND domain = " + adError.getDomain() + " AND message = " + adError.getMessage());
                            rewardedAd = null;
                            setTimerVisible(false);
                        }

                        @Override
                        public void onAdLoaded(RewardedAd loadedAd) {
                            rewardedAd = loadedAd;
                            String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();

                            if(mediationAdapterClassName == null) {
                                helper.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdLoaded");
                            } else{
                                helper.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdLoaded Mediation adapter used = " + mediationAdapterClassName);
                            }

                            helper.logStatus("");
                            setButtonEnabled(true);
                            setTimerVisible(false);

                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                // Called when ad is shown.
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    helper.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdShowedFullScreenContent");
                                    helper.logStatus("GAMRV onAdShowedFullScreenContent");
                                }
                                // Called when ad fails to show.
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    helper.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdFailedToShowFullScreenContent with domain = " + adError.getDomain() + " AND error code = " + adError.getCode() + " AND error trans = " + stringProvider.getAdShowErrorCode(adError.getCode()) + " AND message = " + adError.getMessage());
                                    helper.logStatus("GAMRV onAdFailedToShowFullScreenContent error = " + adError.getCode() +  " AND domain = " + adError.getDomain() + " AND message = " + adError.getMessage());
                                    loadRewardedAd();
                                }
                                // Called when fullscreen content is dismissed.
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    helper.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdDismissedFullScreenContent");
                                    helper.logStatus("GAMRV onAdDismissedFullScreenContent");
                                    loadRewardedAd();
                                }

                                /** Called when an impression is recorded for an ad. */
                                @Override
                                public void onAdImpression() {
                                    helper.logDebug("LoadGoogleAdMobRewardedVideoAd::onAdImpression");
                                    helper.logStatus("");
                                    super.onAdImpression();
                                }
                            });
                        }
                    });

        }
    } //end loadRewardedAd

    /*
    This method shows the reward message as a snackbar when a layout is passed, else as a toast, and then dismisses the dialog.
     */
    public void showPendingMessage(CoordinatorLayout coordinatorLayout) {
        if(pendingShow) {
            pendingShow = false;
            int karmaPoints = this.helper.getRewardedVideoKarma(activity.remoteConfig);
            String successText = String.format(stringProvider.getLabel2131820843(activity), karmaPoints);
            if(useMediation && helper.isLocalizedLanguage(activity.remoteConfig)) {
                    successText = stringProvider.toDevanagariDigits(successText);
            }

            if(coordinatorLayout != null)
                this.helper.showPersonalizedSnackbar(activity, coordinatorLayout, successText);
            else
                this.helper.showToast(activity, successText);

            this.activity.onBeforeDisplay();
            this.activity.refreshData();

            dismiss();
        }
    } //end of showPendingMessage

    /*
     This method is to show or hide the TextView label shown while an ad is loading.
     */
    public final void setTimerVisible(boolean isVisible) {
        if(timerLabel != null) {
            if(isVisible)
                timerLabel.setVisibility(View.VISIBLE);
            else
                timerLabel.setVisibility(View.GONE);

        }
    } //end of setTimerVisible

    /*
      This is a helper method which handles the CountDown Timer functionality. It is called on dialog
      instantiation and after rewarded item has been claimed to set or reset countdown.
     */
    public final void setupCountdown() {
        if(isAvailable) {
            long totalDuration = helper.getQuickRewardedVideoCooloff(activity.remoteConfig);

            DateTime now = new DateTime();
            DateTime startDateTime = helper.getLastQuickRewardedVideoAdShownDate(activity);
            if(startDateTime.isAfter(helper.getEpoch()) && startDateTime.isBefore(now) && now.isBefore(startDateTime.plus(totalDuration))) {
                long millisInFuture = startDateTime.plus(totalDuration).getMillis() - now.getMillis();

                countdownView.start(millisInFuture);
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        loadAdSafely();
                    }
                });
            }
        }

    } //end setupCountdown

    public final void setButtonEnabled(boolean isEnabled) {
        if(claimButton != null)
            claimButton.setEnabled(isEnabled);

    } //end of setButtonEnabled

    /*
     This method decides whether the time since the last claim allows a new claim.
      */
    public final void updateTimeWindow() {
        checkEligibility();

        if(isAvailable) {
            long totalDuration = this.helper.getQuickRewardedVideoCooloff(activity.remoteConfig);
            final DateTime now = new DateTime();

            DateTime lastClaimTime = this.helper.getLastQuickRewardedVideoAdShownDate(activity);
            if(lastClaimTime.isEqual(helper.getEpoch())){
                this.isTimeWindowOpen = true;
            } else
            if(lastClaimTime.isAfter(now)) {
                this.isTimeWindowOpen = true;
            } else
            if(now.isAfter(lastClaimTime.plus(totalDuration))){
                this.isTimeWindowOpen = true;
            } else
                this.isTimeWindowOpen = false;
        }

    }//end of updateTimeWindow

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public void setUseMediation(boolean useMediation) {
        this.useMediation = useMediation;
    }

    /*
     This method wraps loading the rewarded ad in a try-catch clause to catch any exceptions thrown while loading it.
      */
    public final void loadAdSafely() {
        updateTimeWindow();

        if(isAvailable && isTimeWindowOpen ) {
            helper.logStatus("");
            try {
                loadRewardedAd();
            } //end of try block of loading GoogleAdMobRewardedVideoAd
            catch (Exception e) {
                helper.logException(e);
                helper.logError("QuickEarnMoreKarmaPointsDialogFragment::SetupGoogleAdMobRewardedVideoAd::Exception occurred during mAdMobRewardedVideoAd load: " + e.getMessage());
            } //end of catch block

        }

    }//end of loadAdSafely

}
