// Stand-in for com.google.android.ump.ConsentInformation (requestConsentInfoUpdate,
// getConsentStatus). The update succeeds at once on the main thread; consent is not required
// (status 1 = NOT_REQUIRED).
package unnamed;

import android.app.Activity;

public class ConsentInformation {

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                  final OnConsentInfoUpdateSuccessListener success,
                  OnConsentInfoUpdateFailureListener failure) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                success.onConsentInfoUpdateSuccess();
            }
        });
    }

    public int getConsentStatus() {
        return 1;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
