// Stand-in for com.android.billingclient.api.BillingClient (newBuilder,
// startConnection) and its Builder (setListener, enablePendingPurchases, build).
// The connection is set up (response 0) but nothing is ever bought: purchases stay unpaid.
package unnamed;

import android.content.Context;

public class BillingClient {

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(0));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
