// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (getDescription,
// getInitializationState, getLatency).
package unnamed;

public class AdapterStatus {

    public String getDescription() {
        return "";
    }

    public int getInitializationState() {
        return 1;
    }

    /**
     * Always zero, unlike the SDK's measured latency.
     */
    public int getLatency() {
        return 0;
    }
}
