// Stand-in for the ads SDK's ad web view: a WebView whose page is sent events as JavaScript.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.Map;

import org.json.JSONObject;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }

    /** Sends the page a message event named name, carrying the payload's JSON. */
    public void postWebMessage(String name, WebMessagePayload payload) {
        dispatchToPage(name, payload.data.toString());
    }

    /** Sends the page an event named event, carrying params as a JSON object. */
    public void dispatchEvent(String event, Map<String, ?> params) {
        dispatchToPage(event, new JSONObject(params).toString());
    }

    private void dispatchToPage(String event, String json) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event) + ", {detail: " + json + "}));", null);
    }
}
