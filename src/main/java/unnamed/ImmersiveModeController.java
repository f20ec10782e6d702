package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

/**
 * Controller for Android immersive mode that picks an implementation by API level.
 */
public final class ImmersiveModeController {

  public final ImmersiveStrategy strategy;
  /**
   * Bound to the main looper, so hideRunnable always runs on the UI thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final Runnable hideRunnable = new HideRunnable();

  public interface VisibilityCallback {

    void onVisibilityChanged(boolean fullScreen);
  }

  // ====================================================================================================
  /**
   * @param activity to manage immersive mode for
   * @param visibilityCallback nullable callback notified of visibility changes
   */
  public ImmersiveModeController(
      Activity activity,
      int delayMillis,
      int isStickyMode,
      VisibilityCallback visibilityCallback
  ) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      strategy = new KitKatImmersiveStrategy(activity, delayMillis, isStickyMode, visibilityCallback);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      strategy = new JellyBeanImmersiveStrategy(activity, delayMillis, isStickyMode, visibilityCallback);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      strategy = new IcsImmersiveStrategy(activity, delayMillis, isStickyMode, visibilityCallback);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      strategy = new HoneycombImmersiveStrategy(activity, delayMillis, isStickyMode, visibilityCallback);
    } else {
      strategy = new LegacyImmersiveStrategy(activity, delayMillis, isStickyMode, visibilityCallback);
    }
  }

  public void reapplyImmersive() {
    cancelPendingHide();
    strategy.applyFlags();
  }

  public final void cancelPendingHide() {
    // Clears any queued hideRunnable so it cannot reapply flags after this call.
    mainHandler.removeCallbacks(hideRunnable);
  }

  public static abstract class ImmersiveStrategy {

    public final Activity activity;
    public final int delayMillis;
    public final int isStickyMode;
    public final VisibilityCallback visibilityCallback;
    /**
     * Starts true; the callback first fires only when setFullScreen is called.
     */
    public boolean isFullScreen = true;

    public ImmersiveStrategy(Activity activity,
                      int delayMillis,
                      int isStickyMode,
                      VisibilityCallback visibilityCallback) {
      this.activity = activity;
      this.delayMillis = delayMillis;
      this.isStickyMode = isStickyMode;
      this.visibilityCallback = visibilityCallback;
    }

    public void setFullScreen(boolean isFullScreen) {
      this.isFullScreen = isFullScreen;
      // The callback is optional and is skipped when null.
      if (visibilityCallback != null) {
        visibilityCallback.onVisibilityChanged(isFullScreen);
      }
    }

    public abstract void applyFlags();
  }

  public static class LegacyImmersiveStrategy extends ImmersiveStrategy {
    public LegacyImmersiveStrategy(Activity activity, int delayMillis, int isStickyMode, VisibilityCallback visibilityCallback) {
      super(activity, delayMillis, isStickyMode, visibilityCallback);
      if ((isStickyMode & 1) != 0) {
        // Bit 1 lets the window draw under the system bars, so the layout does not shift when
        // fullscreen is applied.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      }
    }

    @Override
    public void applyFlags() {
      // Zero or a negative delay leaves the window flags and the isFullScreen state unchanged.
      if (delayMillis > 0) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This reports false to the callback right after FLAG_FULLSCREEN is added.
        setFullScreen(false);
      }
    }
  }

  public class HideRunnable implements Runnable {

    @Override
    public void run() {
      reapplyImmersive();
    }
  }
}
