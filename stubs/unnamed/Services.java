// Stand-in for the ads SDK's service locator; clock() gives the wall clock.
package unnamed;

public final class Services {
    private static final WallClock CLOCK = new WallClock();

    public static WallClock clock() {
        return CLOCK;
    }

    public static class WallClock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
