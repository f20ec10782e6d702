// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener.
package unnamed;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
