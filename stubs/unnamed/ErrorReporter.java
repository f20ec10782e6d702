// Stand-in for the ads SDK's error reporter: reports go to the Android log under "Ads".
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable, String source) {
        Log.e("Ads", source, throwable);
    }
}
