// Stand-in for the ads SDK's flag registry (also called FlagStore): no remote flags, so each flag has its default.
package unnamed;

public final class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }

    public <T> T getValue(ConfigFlag<T> flag) {
        return flag.defaultValue;
    }
}
