/*
 * Turns the custom_assets array of a JSON object into a list of named assets, each a plain string
 * or an asynchronously loaded image. One future is built per array entry, in array order. All
 * futures are then joined and passed to a collector that runs on the given executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeCustomAssetsParser {
    public final Executor executor;
    public final AssetLoader assetLoader;

    public NativeCustomAssetsParser(Executor executor, AssetLoader loader) {
        this.executor = executor;
        this.assetLoader = loader;
    }

    public final ListenableTask<List<CustomAsset>> parseCustomAssets(JSONObject json, String str) {
        JSONArray assets = json.optJSONArray("custom_assets");
        if (assets == null) {
            // A missing array yields an already-completed empty list rather than null.
            return Tasks.immediateFuture(Collections.emptyList());
        }
        ArrayList tasks = new ArrayList();
        for (int i = 0; i < assets.length(); i++) {
            JSONObject asset = assets.optJSONObject(i);
            if (asset == null) {
                // Entries that are not objects, have no name, or have an unknown type still get a
                // null future, so the joined list keeps one slot per array entry and the collector
                // receives those nulls.
                tasks.add(Tasks.immediateFuture(null));
            } else {
                // With a null fallback, a missing name comes back as null instead of an empty
                // string.
                String name = asset.optString("name", null);
                if (name == null) {
                    tasks.add(Tasks.immediateFuture(null));
                } else {
                    String type = asset.optString("type");
                    if ("string".equals(type)) {
                        tasks.add(Tasks.immediateFuture(new CustomAsset(name, asset.optString("string_value"))));
                    } else if ("image".equals(type)) {
                        // Image entries wait on the loader's future for the image_value field; the
                        // name is attached to the loaded image on the executor.
                        tasks.add(Tasks.transform(this.assetLoader.loadImage(asset, "image_value"), image -> new CustomAsset(name, image), this.executor));
                    } else {
                        tasks.add(Tasks.immediateFuture(null));
                    }
                }
            }
        }
        // The joined future finishes only after every entry's future has, and the collector then
        // maps the list on the executor.
        return Tasks.transform(Tasks.allAsList(tasks), CustomAssetsCollector.INSTANCE, this.executor);
    }

}
