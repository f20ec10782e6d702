// Stand-in for com.android.billingclient.api.BillingResult
package unnamed;

/**
 * Lacks the library's debug message.
 */
public class BillingResult {

    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
