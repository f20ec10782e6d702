// Stand-in for the ads SDK's rewarded request pair: n is the request, o the ad unit id.
package com.google.android.gms.internal.ads;

public class zzcch {
    public final zzbdk n;
    public final String o;

    public zzcch(zzbdk request, String adUnitId) {
        this.n = request;
        this.o = adUnitId;
    }
}
