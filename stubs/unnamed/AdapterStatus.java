// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (shrunk: a = getDescription,
// b = getInitializationState, c = getLatency).
package unnamed;

public class AdapterStatus {

    public String a() {
        return "";
    }

    public int b() {
        return 1;
    }

    public int c() {
        return 0;
    }
}
