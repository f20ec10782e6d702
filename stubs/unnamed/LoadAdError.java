// Stand-in for com.google.android.gms.ads.LoadAdError (getCode, getDomain and getMessage come
// from AdError).
package unnamed;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
