// Stand-in for the ads SDK's one-time flag setup; this stand-in has no flags to load.
package unnamed;

public final class AdsInitializer {
    public static void ensureInitialized() {
    }
}
