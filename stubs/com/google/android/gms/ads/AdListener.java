// Stand-in for com.google.android.gms.ads.AdListener.
package com.google.android.gms.ads;

import unnamed.LoadAdError;

public abstract class AdListener {

    public void onAdClicked() {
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
