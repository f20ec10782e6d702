// Stand-in for the check ConstantSupplier runs on its value; this stand-in has nothing to check.
package unnamed;

public final class InstanceChecks {
    public static void validate(Object value, InstanceContainer container) {
    }
}
