// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd: an ad always loads (the callback
// runs on the main thread, as the SDK's does), and show plays it through at once: showed,
// impression, the reward, dismissed. The reward is what the ad unit is set up to give here: the
// rewarded-video amount and item type of the app's remote config.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        UserSettings config = UserSettings.getInstance();
        listener.onUserEarnedReward(new RewardItem(
                config.getString("FRC_EARN_KARMA_POINTS_REWARDED_VIDEO_ITEM_TYPE_STR_KEY"),
                (int) config.getLong("FRC_EARN_KARMA_POINTS_REWARDED_VIDEO_COUNT_STR_KEY")));
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
