// Stand-in for com.android.billingclient.api.BillingClient (shrunk: a = newBuilder,
// b = startConnection) and its Builder (c = setListener, b = enablePendingPurchases, a = build).
// The connection is set up (response 0) but nothing is ever bought: purchases stay unpaid.
package unnamed;

import android.content.Context;

public class BillingClient {

    public static Builder a(Context context) {
        return new Builder();
    }

    public void b(BillingClientStateListener listener) {
        listener.a(new BillingResult(0));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder c(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        public BillingClient a() {
            return new BillingClient();
        }
    }
}
