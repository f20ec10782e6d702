// Stand-in for the ads SDK's native asset loader. It fetches nothing: an image asset is its URL.
package unnamed;

import android.net.Uri;

import org.json.JSONObject;

public class AssetLoader {
    public ListenableTask<Uri> loadImage(JSONObject asset, String key) {
        return Tasks.immediateFuture(Uri.parse(asset.optString(key)));
    }
}
