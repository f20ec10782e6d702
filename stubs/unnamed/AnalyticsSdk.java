// Stand-in for Firebase Analytics' measurement SDK, with its event interceptor interface.
package unnamed;

import android.os.Bundle;

public final class AnalyticsSdk {
    public interface AnalyticsEventInterceptor {
        void onEvent(String origin, String name, Bundle params, long timestampMillis);
    }
}
