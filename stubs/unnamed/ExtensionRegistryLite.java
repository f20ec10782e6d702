// Stand-in for protobuf-lite's ExtensionRegistryLite (also called ExtensionRegistry): no extensions registered.
package unnamed;

public final class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
