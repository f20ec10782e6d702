// Stand-in for com.android.billingclient.api.BillingClientStateListener
// (shrunk: a = onBillingSetupFinished, b = onBillingServiceDisconnected).
package unnamed;

public interface BillingClientStateListener {
    void a(BillingResult billingResult);

    void b();
}
