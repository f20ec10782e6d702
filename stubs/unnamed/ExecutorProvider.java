// Stand-in for the ads SDK's UI-thread executor: posts each task to the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    public static Executor get() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
