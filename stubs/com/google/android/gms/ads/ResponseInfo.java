// Stand-in for com.google.android.gms.ads.ResponseInfo: no mediation adapter served the ad
// (getMediationAdapterClassName, shrunk a, is null).
package com.google.android.gms.ads;

public class ResponseInfo {

    public String getMediationAdapterClassName() {
        return null;
    }

    public String a() {
        return getMediationAdapterClassName();
    }
}
