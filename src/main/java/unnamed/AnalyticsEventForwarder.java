package unnamed;

import android.os.Bundle;

public final class AnalyticsEventForwarder implements AnalyticsSdk.AnalyticsEventInterceptor {
    public final AnalyticsManager analytics;
    public AnalyticsEventForwarder(AnalyticsManager analyticsManager) {
        this.analytics = analyticsManager;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        if (str != null && !str.equals("crash") && EventValidator.isValid(str2)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", str2);
            bundle2.putLong("timestampInMillis", j);
            bundle2.putBundle("params", bundle);
            AnalyticsManager.getBridge(this.analytics).send(3, bundle2);
        }
    }
}
