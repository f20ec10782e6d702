// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (shrunk: a = onPurchasesUpdated).
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
