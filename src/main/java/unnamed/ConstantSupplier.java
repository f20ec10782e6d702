/*
 * Instance factory that returns the same stored value on every create call, after validating it
 * against the container.
 */
package unnamed;

public final class ConstantSupplier implements InstanceFactory {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object create(InstanceContainer container) {
        // Runs on every call, so each request validates the value against that call's container.
        InstanceChecks.validate(this.value, container);
        return this.value;
    }
}
