package unnamed;

public final class ProviderFactory2 implements Supplier {
    public static ProviderFactory2 create() {
        return ProviderFactory2Holder.instance();
    }

    @Override
    public final Object get() {
        // create() goes through ProviderFactory2Holder, while get() makes a new DefaultConfig on
        // each call.
        return new DefaultConfig();
    }
}
