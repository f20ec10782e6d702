// Stand-in for the ads SDK's executor flag: this build has no managed thread pools, so
// ThreadPools builds its own.
package unnamed;

public final class ExecutorConfig {
    public static boolean useManagedPools() {
        return false;
    }
}
