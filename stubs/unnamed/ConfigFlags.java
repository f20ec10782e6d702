// Stand-in for the ads SDK's flag table (also called Flags by IdleTimer).
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag<Boolean> rewardedRequestFlag = new ConfigFlag<>(false);
    public static final ConfigFlag<Long> IDLE_TIMEOUT_MS = new ConfigFlag<>(60000L);
}
