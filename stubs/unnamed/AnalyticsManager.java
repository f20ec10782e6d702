// Stand-in for Firebase's analytics connector, which hands events to a bridge.
package unnamed;

import android.os.Bundle;

public class AnalyticsManager {
    public final Bridge bridge;

    public AnalyticsManager(Bridge bridge) {
        this.bridge = bridge;
    }

    public static Bridge getBridge(AnalyticsManager manager) {
        return manager.bridge;
    }

    public interface Bridge {
        void send(int code, Bundle data);
    }
}
