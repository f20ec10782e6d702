/*
 * Forwards each visibility change to the wrapped ad web view as an onAdVisibilityChanged event.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AdVisibilityListener implements VisibilityCallback {
    public final AdWebView webView;
    public AdVisibilityListener(AdWebView adWebView) {
        this.webView = adWebView;
    }

    @Override
    public final void onVisibilityChanged(VisibilityState visibilityState) {
        AdWebView adWebView = this.webView;
        HashMap hashMap = new HashMap();
        // The flag is sent as the string "1" when visible and "0" otherwise.
        hashMap.put("isVisible", (true != visibilityState.isVisible ? "0" : "1"));
        adWebView.dispatchEvent("onAdVisibilityChanged", hashMap);
    }
}
