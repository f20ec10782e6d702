// Stand-in for com.android.billingclient.api.BillingClientStateListener
// (onBillingSetupFinished, onBillingServiceDisconnected).
package unnamed;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
