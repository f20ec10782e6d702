// Stand-in for FirebaseCrashlytics (also shrunk wu7): reports go to the Android log.
package unnamed;

import android.util.Log;

public final class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();
    private static final String TAG = "Crashlytics";

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recordException", throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setCustomKey(String key, boolean value) {
        Log.i(TAG, key + " = " + value);
    }
}
