// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd: loads at once, and show()
// runs the shown, impression and dismissed callbacks in turn.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {

    private FullScreenContentCallback callback;

    /**
     * Ignores context, ad unit id and request and never fails, unlike the SDK's load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
