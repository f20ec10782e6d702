// Stand-in for com.google.android.gms.ads.AdSize (getCurrentOrientationAnchoredAdaptiveBannerAdSize):
// a banner of the given width in dp and the standard 50 dp height.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getHeight() {
        return height;
    }
}
