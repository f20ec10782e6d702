// Stand-in for Dagger's holder of the ProviderFactory singleton.
package unnamed;

public final class ProviderFactoryHolder {
    private static final ProviderFactory INSTANCE = new ProviderFactory();

    public static ProviderFactory getInstance() {
        return INSTANCE;
    }
}
