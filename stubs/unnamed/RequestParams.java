// Stand-in for the ads SDK's built request parameters.
package unnamed;

import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzbdp;

public final class RequestParams {
    public final String adUnitId;
    public final zzbdp sizeParams;
    public final zzbdk requestParcel;

    public RequestParams(String adUnitId, zzbdp sizeParams, zzbdk requestParcel) {
        this.adUnitId = adUnitId;
        this.sizeParams = sizeParams;
        this.requestParcel = requestParcel;
    }
}
