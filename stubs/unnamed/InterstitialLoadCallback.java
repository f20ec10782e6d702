// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback.
package unnamed;

public abstract class InterstitialLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
