package unnamed;

public final class ConstantSupplier implements InstanceFactory {
    public final Object value;

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    /**
     * Returns the same stored instance on every call, after InstanceChecks.validate.
     */
    @Override
    public final Object create(InstanceContainer container) {
        Object obj = this.value;
        InstanceChecks.validate(obj, container);
        return obj;
    }
}
