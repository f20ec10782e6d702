// Stand-in for com.google.android.gms.ads.RequestConfiguration (shrunk ps0) and its Builder
// (ps0.a: b = setTestDeviceIds, a = build).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ps0 {

    public final List<String> testDeviceIds;

    ps0(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static final class a {

        private final List<String> testDeviceIds = new ArrayList<>();

        public a b(List<String> ids) {
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            return this;
        }

        public ps0 a() {
            return new ps0(new ArrayList<>(testDeviceIds));
        }
    }
}
