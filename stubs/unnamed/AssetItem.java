// Stand-in for a generated message type that AssetsMessage names (it holds no fields here).
package unnamed;

public final class AssetItem {
}
