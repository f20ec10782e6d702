// Stand-in for com.google.android.gms.ads.LoadAdError (shrunk: a = getCode, b = getDomain,
// c = getMessage).
package unnamed;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public int a() {
        return getCode();
    }

    public String b() {
        return getDomain();
    }

    public String c() {
        return getMessage();
    }
}
