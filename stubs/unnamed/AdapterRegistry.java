// Stand-in for MobileAds.getInitializationStatus (shrunk AdapterRegistry.a) and
// InitializationStatus.getAdapterStatusMap (a): no mediation adapters are present.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class AdapterRegistry {

    public static InitializationStatus a() {
        return new InitializationStatus();
    }

    public static class InitializationStatus {
        public Map<String, AdapterStatus> a() {
            return Collections.emptyMap();
        }
    }
}
