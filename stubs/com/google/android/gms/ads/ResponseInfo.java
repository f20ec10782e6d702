// Stand-in for com.google.android.gms.ads.ResponseInfo: no mediation adapter served the ad
// (getMediationAdapterClassName is null).
package com.google.android.gms.ads;

public class ResponseInfo {

    public String getMediationAdapterClassName() {
        return null;
    }
}
