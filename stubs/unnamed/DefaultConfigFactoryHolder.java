// Stand-in for Dagger's holder of the DefaultConfigFactory singleton.
package unnamed;

public final class DefaultConfigFactoryHolder {
    private static final DefaultConfigFactory INSTANCE = new DefaultConfigFactory();

    public static DefaultConfigFactory instance() {
        return INSTANCE;
    }
}
