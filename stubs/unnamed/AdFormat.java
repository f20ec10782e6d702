// Stand-in for the ads SDK's ad format enum (the two constants used).
package unnamed;

public enum AdFormat {
    REWARDED_INTERSTITIAL,
    REWARD_BASED_VIDEO_AD
}
