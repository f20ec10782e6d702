/*
 * Shows a dialog that lets the user watch a rewarded video ad for karma points, gated by an
 * eligibility check and a cool-off window from remote config. onCreateDialog builds the views and
 * calls setupRewardedAd; a loaded ad enables the watch button, and dismissal or a show failure
 * tries another load through the same gate. A granted reward adds points, records the show time,
 * restarts the countdown and sets pendingReveal for revealIfPending. The countdown's end calls
 * setupRewardedAd again, which resumes loading after the cool-off.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.garnonex.SBGitaHi4.BaseAppCompatActivity;
import com.garnonex.SBGitaHi4.R;

import org.joda.time.DateTime;

public class RewardedAdDialog extends BaseDialogFragment {
    
    /**
     * Null until a load succeeds and reset to null when one fails; the watch button does nothing
     * while it is null.
     */
    public RewardedAd rewardedAd;
    
    public TextView statusView;
    public FrameLayout adContainer;
    public ImageView iconView;
    public CountdownView countdownView;
    public Button rewardButton;
    public AppHelper karmaManager;
    public BaseAppCompatActivity activity;
    public boolean karmaEligible=false;
    /**
     * True when no show is recorded, the recorded time lies in the future, or the cool-off has
     * fully passed; recomputed by refreshTimeWindow before each load.
     */
    public boolean timeWindowOpen=false;
    public LocalizedText textFormatter;
    public String greeting = "HiLang";
    public String adUnitId;
    public boolean rewardEligible = false;
    /**
     * Set when a reward is granted and consumed by revealIfPending, which then runs the coin
     * animation once.
     */
    public boolean pendingReveal = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be a BaseAppCompatActivity; its helper, settings and remote config feed
        // most later steps.
        activity = (BaseAppCompatActivity) getActivity();
        final View dialogMainView = activity.getLayoutInflater().inflate(R.layout.reward_karma_dialog, null);

        karmaManager = activity.appHelper;
        textFormatter = activity.settings;

        karmaManager.logTrace("Create HEKPD");

        // Must run before startCountdown, which returns early unless updateEligibility, called
        // from here, has set karmaEligible.
        refreshTimeWindow();
        iconView = dialogMainView.findViewById(R.id.imageViewCoin);
        adContainer = dialogMainView.findViewById(R.id.adContainer);
        statusView = dialogMainView.findViewById(R.id.reward_ad_status);

        int karmaPrefValue = karmaManager.getRewardedVideoKarma(activity.remoteConfig);
        int karmaMaxPerDay = karmaManager.getReadShlokKarma(activity.remoteConfig);
        int karmaPerView = karmaManager.getEarnInviteKarma(activity.remoteConfig);
        // The title embeds karmaPrefValue; the message takes karmaMaxPerDay, karmaPerView and
        // karmaPrefValue in that order.
        String dialogTitle = String.format(textFormatter.getLabel2131820849(activity), karmaPrefValue);
        String dialogMessage = String.format(textFormatter.getLabel2131820850(activity), karmaMaxPerDay, karmaPerView, karmaPrefValue);

        countdownView = dialogMainView.findViewById(R.id.countDownView);
        // countdownView must be found before this call, since startCountdown starts it when the
        // cool-off is still running.
        startCountdown();

        TextView textKarmaPoints = dialogMainView.findViewById(R.id.textViewKarmaPointsReward);
        // rewardEligible and greeting are read here, so their setters must be called before the
        // dialog is created.
        karmaManager.setTextStyledView(activity, textKarmaPoints, dialogMessage, rewardEligible, greeting);

        rewardButton = dialogMainView.findViewById(R.id.btnWatchAds);
        karmaManager.setTextStyled(activity, rewardButton, dialogTitle, rewardEligible, greeting);

        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before a load finishes, or after one fails, is ignored.
                if (rewardedAd != null) {
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(final RewardItem rewardItem) {
                            karmaManager.logInfo("onCreateDialog::onUserEarnedReward Currency: " + rewardItem.getType()+ " and Amount: " + rewardItem.getAmount());
                            karmaManager.logTrace("GAMRV onUserEarnedReward");

                            int rewardAmount = rewardItem.getAmount() < 0 ? 0 : rewardItem.getAmount(); // negative amounts count as zero

                            // Only rewards whose type matches the configured karma currency or
                            // "coins", ignoring case, change the balance; any other type is only
                            // logged.
                            if(rewardItem.getType().equalsIgnoreCase(karmaManager.getKarmaCurrencyName(activity.remoteConfig))
                            || rewardItem.getType().equalsIgnoreCase("coins")) {
                                long karmaCurrentPreviousValue = karmaManager.getCurrentKarmaPoints(activity);
                                // The new total is the old one plus the clamped amount, e.g. 40
                                // points and a reward of 10 give 50; the old value is passed
                                // alongside it.
                                karmaManager.setKarmaPoints(activity, textFormatter.getLabel2131820851(activity), karmaCurrentPreviousValue + rewardAmount, karmaCurrentPreviousValue);
                                // Recording the show time closes the cool-off window, so later
                                // loadRewardedAd calls skip loading until the period has passed.
                                karmaManager.setLastRewardedVideoAdShownDate(activity, new DateTime());
                                activity.refreshData();
                                // Restarts the countdown from the new show time, so its end
                                // triggers the next setupRewardedAd.
                                startCountdown();
                                pendingReveal = true;
                            }
                        }
                    });
                    // Disabled as soon as show is called, whether or not a reward follows; only a
                    // later successful load enables it again.
                    setRewardButtonEnabled(false);
                }
            }
        });
        // rewardButton and statusView are assigned above so the load callbacks can reach them.
        setupRewardedAd();

        final CompatAlertDialog.Builder alertDialogBuilder = new CompatAlertDialog.Builder(activity,R.style.KarmaAlertDialogTheme);
        alertDialogBuilder.setView(dialogMainView);
        alertDialogBuilder.setTitle(textFormatter.getLabel2131820941(getActivity()));
        alertDialogBuilder.setIcon(R.drawable.no_external_data_info);
        alertDialogBuilder.setCancelable(true);

        return alertDialogBuilder.create();
    }

    /**
     * Checks karma points eligibility are both met
     */
    public final void updateEligibility(){
        // Both helper checks must pass; a failing check leaves karmaEligible at its current value
        // rather than setting it false.
        if(karmaManager.isEnabled()
                && karmaManager.areStartAdsAllowed())
            karmaEligible=true;
    }

    public final void animateIconIn(){
        // The configured duration is scaled by a screen ratio capped at 1.0: phones use width over
        // height, tablets height over width; e.g. a 1080 by 1920 phone and 2000 ms give 1125 ms.
        Double animationLength = activity.remoteConfig.getDouble(karmaManager.getRocketFireworksAnimDurationKey());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Double deviceHeight = Double.valueOf(metrics.heightPixels);
        Double deviceWidth = Double.valueOf(metrics.widthPixels);
        boolean isTablet;
        // A missing is_a_tablet resource is treated as a phone.
        try{isTablet = getResources().getBoolean(R.bool.is_a_tablet);}
        catch (Resources.NotFoundException e){isTablet=false;}
        Double heightWidthRatio;
        if(isTablet)
            heightWidthRatio = deviceHeight/deviceWidth;
        else
            heightWidthRatio = deviceWidth/deviceHeight;
        heightWidthRatio = (heightWidthRatio > 1.0) ? 1.0 : heightWidthRatio;
        animationLength = animationLength*heightWidthRatio;

        iconView.setImageDrawable(karmaManager.getDrawableRes(activity, R.drawable.coin_animation_01));
        iconView.setVisibility(View.VISIBLE);
        // Moves the icon from three quarters of the screen height up to the top, e.g. from 1440 to
        // 0 on a 1920-pixel screen; the multiply happens before the integer divide.
        ObjectAnimator coinDropAnimation = ObjectAnimator.ofFloat(iconView, "y", deviceHeight.intValue() * 3 / 4, 0);
        coinDropAnimation.addListener(new CoinAnimationListener(this));
        coinDropAnimation.setDuration(animationLength.intValue());
        coinDropAnimation.setInterpolator(new AccelerateInterpolator());
        coinDropAnimation.start();
    }

    /**
     * Loads one Rewarded Ad.
     */
    public final void loadRewardedAd() {
        // Re-checked on every load, including reloads from the full-screen callbacks, so no ad is
        // requested inside the cool-off.
        refreshTimeWindow();
        if (karmaEligible && timeWindowOpen) {
            karmaManager.logTrace("Load GAMRV");
            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            if (activity != null) {
                // Only requests where the helper reports an EEA or unknown location carry the npa
                // extra, taken from getNonPersonalizedAdsValue.
                if (karmaManager.isRequestLocationInEeaOrUnknown(activity)) {final Bundle extras = new Bundle();
                    extras.putString("npa", karmaManager.intToString((karmaManager.getNonPersonalizedAdsValue(activity))));
                    adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);}
            }
            final AdRequest adRequest = adRequestBuilder.build();
            // The status view stays visible until the load succeeds or fails.
            setStatusVisible(true);
            // adUnitId must be set beforehand; the callbacks below update the button and status
            // view on success or failure.
            RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(final LoadAdError loadAdError) {
                            karmaManager.logInfo("LoadGoogleAdMobRewardedVideoAd::onAdFailedToLoad with domain = " + loadAdError.getDomain() + " AND error code = " + loadAdError.getCode() + " AND error trans = " + textFormatter.getAdErrorCode(loadAdError.getCode()) +" AND message = " + loadAdError.getMessage());
                            karmaManager.logTrace("GAMRV onAdFailedToLoad error = " + loadAdError.getCode() + " AND domain = " + loadAdError.getDomain() + " AND message = " + loadAdError.getMessage());
                            // Clearing the reference makes later taps no-ops until another load
                            // succeeds.
                            rewardedAd = null;
                            setStatusVisible(false);
                        }
                        @Override
                        public void onAdLoaded(RewardedAd mRewardedAd) {
                            rewardedAd = mRewardedAd;
                            // A null adapter class name logs the plain load message; otherwise the
                            // adapter name is logged.
                            String mediationId = rewardedAd.getResponseInfo().getMediationAdapterClassName();
                            if(mediationId == null)
                                karmaManager.logInfo("LoadGoogleAdMobRewardedVideoAd::onAdLoaded");
                            else
                                karmaManager.logInfo("LoadGoogleAdMobRewardedVideoAd::onAdLoaded Mediation adapter used = " + mediationId);
                            karmaManager.logTrace("GAMRV onAdLoaded");
                            setRewardButtonEnabled(true);
                            setStatusVisible(false);

                            // Installed on each newly loaded ad, so every ad this dialog shows
                            // tries a reload after it closes or fails to show.
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    karmaManager.logInfo("LoadGoogleAdMobRewardedVideoAd::onAdDismissedFullScreenContent");
                                    karmaManager.logTrace("GAMRV onAdDismissedFullScreenContent");
                                    // Goes through the eligibility and cool-off checks again, so
                                    // if a reward has already recorded the show time, no new ad
                                    // loads until the cool-off passes.
                                    loadRewardedAd();
                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(final AdError fullScreenAdError) {
                                    karmaManager.logInfo("LoadGoogleAdMobRewardedVideoAd::onAdFailedToShowFullScreenContent with domain = " + fullScreenAdError.getDomain() + " AND error code = "+ fullScreenAdError.getCode() + " AND error trans = " + textFormatter.getAdShowErrorCode(fullScreenAdError.getCode()) + " AND message = " + fullScreenAdError.getMessage());
                                    karmaManager.logTrace("GAMRV onAdFailedToShowFullScreenContent error = " + fullScreenAdError.getCode() + " AND domain = " + fullScreenAdError.getDomain() +  " AND message = " + fullScreenAdError.getMessage());
                                    // Called when ad fails to show.
                                    loadRewardedAd();
                                }
                                @Override
                                public void onAdImpression() {
                                    karmaManager.logInfo("LoadGoogleAdMobRewardedVideoAd::onAdImpression");
                                    karmaManager.logTrace("GAMRV onAdImpression");
                                    // Called when an impression is recorded for an ad.
                                    super.onAdImpression();
                                }
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    karmaManager.logInfo("LoadGoogleAdMobRewardedVideoAd::onAdShowedFullScreenContent");
                                    karmaManager.logTrace("GAMRV onAdShowedFullScreenContent");
                                    // Called when ad is shown.
                                }
                            });
                        }
                    });

        }
    }

    public void revealIfPending() {
        // The flag is cleared before animating so repeated calls run the animation only once per
        // reward.
        if (pendingReveal) {
            pendingReveal = false;
            animateIconIn();
        }
    }

    public final void setStatusVisible(boolean visible) {
        if (statusView != null) {
            if (visible) {
                statusView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE frees the status view's layout space while no load is
                // running.
                statusView.setVisibility(View.GONE);
            }
        }
    }

    public final void startCountdown(){
        // Requires refreshTimeWindow or updateEligibility to have run; otherwise karmaEligible is
        // still false and no countdown starts.
        if(!karmaEligible)
            return;
        final long rewardedAdpPeriod = karmaManager.getRewardedVideoCooloff(activity.remoteConfig);
        final DateTime currentDateTime = new DateTime();
        final DateTime rewardedAdLastTime = karmaManager.getLastRewardedVideoAdShownDate(activity);
        // Counts down only when the last show is after the epoch, before now, and less than the
        // cool-off ago; e.g. a show 15 minutes ago with a 60-minute cool-off leaves 2,700,000 ms.
        if(rewardedAdLastTime.isAfter(karmaManager.getEpoch())
                && rewardedAdLastTime.isBefore(currentDateTime)
                && currentDateTime.isBefore(rewardedAdLastTime.plus(rewardedAdpPeriod))){
            final long remainingTime = rewardedAdLastTime.plus(rewardedAdpPeriod).getMillis() - currentDateTime.getMillis();
            countdownView.start(remainingTime);
            // The end handler re-runs setupRewardedAd so a new ad is requested once the cool-off
            // is over.
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    RewardedAdDialog.this.setupRewardedAd();
                }
            });
        }
    }

    public final void setRewardButtonEnabled(boolean enabled) {
        if (rewardButton != null) rewardButton.setEnabled(enabled);
    }

    public final void refreshTimeWindow() {
        // Eligibility is refreshed first; if it fails, timeWindowOpen keeps its previous value,
        // which callers ignore because they test both flags.
        updateEligibility();
        if(!karmaEligible)
            return;
        final long rewardedAdpPeriod = karmaManager.getRewardedVideoCooloff(activity.remoteConfig);
        final DateTime currentDateTime = new DateTime();
        final DateTime rewardedAdLastTime = karmaManager.getLastRewardedVideoAdShownDate(activity);
        // The epoch marks no recorded show and opens the window, and a time after now also opens
        // it; because isAfter is strict, a one-hour cool-off opens only once more than an hour has
        // passed.
        if(rewardedAdLastTime.isEqual(karmaManager.getEpoch()))
            timeWindowOpen = true;
        else if(rewardedAdLastTime.isAfter(currentDateTime))
            timeWindowOpen = true;
        else if(currentDateTime.isAfter(rewardedAdLastTime.plus(rewardedAdpPeriod)))
            timeWindowOpen = true;
        else
            timeWindowOpen = false;
    }

    /**
     * Read by loadRewardedAd, so set this before the dialog is created.
     */
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setGreeting(String greeting) { this.greeting = greeting; }

    public void setRewardEligible(boolean rewardEligible) { this.rewardEligible = rewardEligible; }

    /**
     * Loads the {@link RewardedAd} when eligible, logging any failure.
     */
    public final void setupRewardedAd() {
        refreshTimeWindow();
        // The same gate is checked again inside loadRewardedAd, which refreshes the window itself.
        if(karmaEligible && timeWindowOpen) {
            karmaManager.logTrace("Setup GAMRV");
            try {
                loadRewardedAd();
            } catch (Exception e) {
                // Only exceptions thrown while starting the load are caught here; later errors
                // arrive through the load callbacks.
                karmaManager.logException(e);
                karmaManager.logError("HowToEarnKarmaPointsDialogFragment::SetupGoogleAdMobRewardedVideoAd::Exception occurred during mAdMobRewardedVideoAd load: " + e.getMessage());
            }
        }
    }
    public class CoinAnimationListener implements Animator.AnimatorListener{

        public MediaPlayer introPlayer;
        public MediaPlayer loopPlayer;
        public MediaPlayer outroPlayer;
        private final RewardedAdDialog dialog;

        public CoinAnimationListener(RewardedAdDialog referenceToOuterClass) {
            dialog = referenceToOuterClass;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Passes LoopSoundListener so the intro's completion starts the loop sound, whose own
            // listener then stops and releases all players.
            introPlayer = karmaManager.playSoundForActivity(dialog.activity, new CoinAnimationListener.LoopSoundListener(this));
        }
        @Override
        public void onAnimationEnd(Animator animation) {
            // Five spark animations are layered over the coin icon in adContainer before the icon
            // is cleared and hidden.
            karmaManager.setPetalAnimationGroup(activity, adContainer, R.drawable.spark_05_animation, iconView);
            karmaManager.setPetalAnimationGroup(activity, adContainer, R.drawable.spark_04_animation, iconView);
            karmaManager.setPetalAnimationGroup(activity, adContainer, R.drawable.spark_03_animation, iconView);
            karmaManager.setPetalAnimationGroup(activity, adContainer, R.drawable.spark_01_animation, iconView);
            karmaManager.setPetalAnimationGroup(activity, adContainer, R.drawable.spark_02_animation, iconView);

            iconView.setImageDrawable(null);
            iconView.setVisibility(View.INVISIBLE);

            // Given no completion listener, so stopPlayers is the only code here that releases
            // this player.
            outroPlayer = karmaManager.playSoundForActivityC(dialog.activity, null);
            final int karmaPrefValue = karmaManager.getRewardedVideoKarma(activity.remoteConfig);
            final String dialogTitle
                    = String.format(textFormatter.getLabel2131820787(activity), karmaPrefValue);
            final String headingMessage;
            // Digits become Devanagari only when rewardEligible is set and the helper reports a
            // localized language; otherwise the plain formatted title is shown.
            if(rewardEligible
               && karmaManager.isLocalizedLanguage(activity.remoteConfig))
                headingMessage = textFormatter.toDevanagariDigits(dialogTitle);
            else
                headingMessage = dialogTitle;

            karmaManager.showToast(dialog.activity, headingMessage);
        }
        @Override
        public void onAnimationCancel(Animator animation) {
            // Cancelling stops and releases any sound still held.
            stopPlayers();
        }
        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        public class LoopSoundListener implements MediaPlayer.OnCompletionListener
        {
            private final CoinAnimationListener coinListener;

            public LoopSoundListener(CoinAnimationListener coinListener) {
                this.coinListener = coinListener;
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Starts the loop sound with StopSoundListener, so its completion ends the chain.
                loopPlayer = karmaManager.playSoundForActivityB(dialog.activity, new CoinAnimationListener.LoopSoundListener.StopSoundListener(this));
            }

            public class StopSoundListener implements MediaPlayer.OnCompletionListener
            {
                private final CoinAnimationListener.LoopSoundListener loopListener;
                public StopSoundListener(CoinAnimationListener.LoopSoundListener loopListener) {
                    this.loopListener = loopListener;
                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reaches back through the loop listener to the coin listener so all three
                    // players stop together.
                    loopListener.coinListener.stopPlayers();
                }
            }
        }

        public void stopPlayers(){
            // Each player is stopped, released and nulled, so a second call finds nothing left to
            // release.
            if(introPlayer != null){
                introPlayer.stop();
                introPlayer.release();
                introPlayer = null;
            }
            if(loopPlayer != null){
                loopPlayer.stop();
                loopPlayer.release();
                loopPlayer = null;
            }
            if(outroPlayer != null){
                outroPlayer.stop();
                outroPlayer.release();
                outroPlayer = null;
            }
        }
    }

}
