// Stand-in for com.google.android.gms.ads.MobileAds (shrunk ns0: b = initialize,
// c = setRequestConfiguration). Initialization completes at once with no adapters.
package unnamed;

import android.content.Context;

public final class ns0 {

    private static ps0 requestConfiguration = new ps0.a().a();

    public static void b(Context context, et0 listener) {
        if (listener != null) {
            listener.a(AdapterRegistry.a());
        }
    }

    public static void c(ps0 configuration) {
        requestConfiguration = configuration;
    }
}
