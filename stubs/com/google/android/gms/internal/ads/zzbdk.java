// Stand-in for the ads SDK's ad request parcel (zzbdk); s is read by RewardedAdLoader.
package com.google.android.gms.internal.ads;

public class zzbdk {
    public boolean s;
}
