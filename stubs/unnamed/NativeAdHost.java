// Stand-in for the ads SDK's native ad that owns a NativeVideoCallback.
package unnamed;

public class NativeAdHost {
    public AssetHandler assetHandler;

    public static AssetHandler getAssetHandler(NativeAdHost host) {
        return host.assetHandler;
    }

    public interface AssetHandler {
        void handleAsset(String name);
    }
}
