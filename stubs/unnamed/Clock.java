// Stand-in for ExoPlayer's util.Clock.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface Clock {
    long elapsedRealtimeMillis();

    long uptimeMillis();

    /** Returns a Scheduler posting to looper, handled by callback. */
    Scheduler createScheduler(Looper looper, Handler.Callback callback);
}
