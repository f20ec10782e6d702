// Stand-in for Dagger's Preconditions.checkNotNullFromProvides.
package unnamed;

public final class ProvisionChecks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
