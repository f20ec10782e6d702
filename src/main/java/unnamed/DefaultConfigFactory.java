package unnamed;

public final class DefaultConfigFactory implements Supplier {
    public static DefaultConfigFactory create() {
        return DefaultConfigFactoryHolder.instance();
    }

    @Override
    public final Object get() {
        // create() goes through DefaultConfigFactoryHolder, while get() makes a new DefaultConfig on
        // each call.
        return new DefaultConfig();
    }
}
