/*
 * Intercepts analytics SDK events and repackages the accepted ones into a bundle that is sent
 * through the analytics manager's bridge.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEventForwarder implements AnalyticsSdk.AnalyticsEventInterceptor {
    public final AnalyticsManager analytics;
    public AnalyticsEventForwarder(AnalyticsManager analyticsManager) {
        this.analytics = analyticsManager;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        // Events with no origin, events from the crash origin and names the validator rejects are
        // dropped without being sent.
        if (origin != null && !origin.equals("crash") && EventValidator.isValid(name)) {
            Bundle event = new Bundle();
            event.putString("name", name);
            event.putLong("timestampInMillis", timestampInMillis);
            event.putBundle("params", params);
            // The bundle carries the name, the timestamp and the original params bundle nested
            // under "params".
            AnalyticsManager.getBridge(this.analytics).send(3, event);
        }
    }
}
