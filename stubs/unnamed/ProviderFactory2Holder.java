// Stand-in for Dagger's holder of the ProviderFactory2 singleton.
package unnamed;

public final class ProviderFactory2Holder {
    private static final ProviderFactory2 INSTANCE = new ProviderFactory2();

    public static ProviderFactory2 instance() {
        return INSTANCE;
    }
}
