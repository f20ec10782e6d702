// Stand-in for FirebaseRemoteConfigSettings (shrunk n98) and its Builder (n98.b:
// e = setMinimumFetchIntervalInSeconds, c = build).
package unnamed;

public class n98 {

    public final long minimumFetchIntervalInSeconds;

    n98(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class b {

        private long interval = 43200L;

        public b e(long seconds) {
            interval = seconds;
            return this;
        }

        public n98 c() {
            return new n98(interval);
        }
    }
}
