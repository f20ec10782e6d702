// Stand-in for the ads SDK's ad size parcel (zzbdp); w() gives the size a rewarded request uses.
package com.google.android.gms.internal.ads;

public class zzbdp {
    public static zzbdp w() {
        return new zzbdp();
    }
}
