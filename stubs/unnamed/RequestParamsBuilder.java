// Stand-in for the ads SDK's request parameter builder, with its load-state tracker.
package unnamed;

import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzbdp;

public class RequestParamsBuilder {
    public String adUnitId;
    public zzbdp sizeParams;
    public zzbdk requestParcel;
    public final StateTracker stateTracker = new StateTracker();

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setSizeParams(zzbdp sizeParams) {
        this.sizeParams = sizeParams;
    }

    public void setRequestParcel(zzbdk requestParcel) {
        this.requestParcel = requestParcel;
    }

    public RequestParams build() {
        return new RequestParams(adUnitId, sizeParams, requestParcel);
    }

    public StateTracker getStateTracker() {
        return stateTracker;
    }

    public static class StateTracker {
        public int state;

        public void update(int state) {
            this.state = state;
        }
    }
}
