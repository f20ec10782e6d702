// Holds the stand-in for com.google.android.gms.ads.initialization.InitializationStatus
// (getAdapterStatusMap); MobileAds.getInitializationStatus returns one: no mediation adapters
// are present.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class AdapterRegistry {

    public static class InitializationStatus {
        public Map<String, AdapterStatus> getAdapterStatusMap() {
            return Collections.emptyMap();
        }
    }
}
