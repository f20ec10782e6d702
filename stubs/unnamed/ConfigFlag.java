// Stand-in for the ads SDK's config flag: a flag with its default value.
package unnamed;

public final class ConfigFlag<T> {
    public final T defaultValue;

    public ConfigFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
