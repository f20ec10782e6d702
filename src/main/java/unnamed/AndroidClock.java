/*
 * Supplies platform clock readings, elapsed time counting deep sleep and uptime excluding it, and
 * builds a HandlerScheduler bound to the given looper and callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Implementation of {@link Clock} that delegates to {@link SystemClock}. */
public final class AndroidClock implements Clock {

  @Override
  public long elapsedRealtimeMillis() {
    return SystemClock.elapsedRealtime();
  }

  @Override
  public long uptimeMillis() {
    return SystemClock.uptimeMillis();
  }

  @Override
  public HandlerScheduler createScheduler(Looper looper, Handler.Callback callback) {
    return new HandlerScheduler(new Handler(looper, callback));
  }
}
