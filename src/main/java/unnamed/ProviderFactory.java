/*
 * Creates a new ProvidedInstance on each createProvider call; getInstance defers to
 * ProviderFactoryHolder.
 */
package unnamed;

public final class ProviderFactory implements InstanceProvider {
    @Override
    public final Object createProvider() {
        return new ProvidedInstance();
    }
    public static ProviderFactory getInstance() {
        return ProviderFactoryHolder.getInstance();
    }

}
