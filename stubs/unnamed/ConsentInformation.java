// Stand-in for com.google.android.ump.ConsentInformation (shrunk: a = requestConsentInfoUpdate,
// b = getConsentStatus). The update succeeds at once on the main thread; consent is not required
// (status 1 = NOT_REQUIRED).
package unnamed;

import android.app.Activity;

public class ConsentInformation {

    public void a(Activity activity, ConsentRequestParameters params,
                  final OnConsentInfoUpdateSuccessListener success,
                  OnConsentInfoUpdateFailureListener failure) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                success.a();
            }
        });
    }

    public int b() {
        return 1;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void a();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void a(FormError error);
    }
}
