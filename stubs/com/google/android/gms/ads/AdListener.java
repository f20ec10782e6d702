// Stand-in for com.google.android.gms.ads.AdListener (shrunk: q = onAdLoaded,
// k = onAdFailedToLoad, n = onAdImpression, s = onAdOpened, j = onAdClosed). Callers use both
// names: AdView.b reports to q, AdView.loadAd to onAdLoaded.
package com.google.android.gms.ads;

import unnamed.LoadAdError;

public abstract class AdListener {

    public void q() {
    }

    public void k(LoadAdError error) {
    }

    public void n() {
    }

    public void onAdClicked() {
    }

    public void s() {
    }

    public void j() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
