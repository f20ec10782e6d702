// Stand-in for the ads SDK's web message payload: the JSON data sent to an ad's page.
package unnamed;

import org.json.JSONObject;

public final class WebMessagePayload {
    public final JSONObject data;

    public WebMessagePayload(JSONObject data) {
        this.data = data;
    }
}
