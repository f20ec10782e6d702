/*
 * Drives an activity's system UI visibility by choosing, from the running API level, one strategy
 * in a chain where each newer class adds flags to those of its parent. Callers apply the chosen
 * flags through reapplyImmersive, which first drops any queued hideRunnable from the main-thread
 * handler. Strategies from Honeycomb up listen on the window's decor view for system UI changes,
 * and strategies report full-screen state through setFullScreen to the optional
 * VisibilityCallback.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

/**
 * Controller for Android immersive mode that picks an implementation by API level.
 */
public final class ImmersiveModeController {

  public final ImmersiveStrategy strategy;
  /**
   * Bound to the main looper, so anything run through it, hideRunnable included, executes on the
   * UI thread.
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
    // Tested newest level first so each device gets the most specific strategy; e.g. API 18 fails
    // the KitKat test and gets JellyBeanImmersiveStrategy.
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
    // Cancelling first stops a queued hide from applying the flags a second time after this call.
    cancelPendingHide();
    strategy.applyFlags();
  }

  public final void cancelPendingHide() {
    mainHandler.removeCallbacks(hideRunnable);
  }

  public static abstract class ImmersiveStrategy {

    public final Activity activity;
    public final int delayMillis;
    public final int isStickyMode;
    public final VisibilityCallback visibilityCallback;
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

    /**
     * The state is stored even when no callback was given, and the callback is notified only if
     * one exists.
     */
    public void setFullScreen(boolean isFullScreen) {
      this.isFullScreen = isFullScreen;
      if (visibilityCallback != null) {
        visibilityCallback.onVisibilityChanged(isFullScreen);
      }
    }

    public abstract void applyFlags();
  }

  public static class LegacyImmersiveStrategy extends ImmersiveStrategy {
    public LegacyImmersiveStrategy(Activity activity, int delayMillis, int isStickyMode, VisibilityCallback visibilityCallback) {
      super(activity, delayMillis, isStickyMode, visibilityCallback);
      // Bit 1 of isStickyMode lets the window lay out over the whole screen; this is set once
      // here, not on each applyFlags.
      if ((isStickyMode & 1) != 0) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      }
    }

    @Override
    public void applyFlags() {
      // With delayMillis 0 nothing changes; any positive value adds the full-screen window flag
      // and reports false to the callback.
      if (delayMillis > 0) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFullScreen(false);
      }
    }
  }

  /**
   * delayMillis is the level (0 low profile, 1 hide status bar, 2 lean back, 3 immersive) and
   * isStickyMode the flags (2 = sticky immersive). isFullScreen follows whether the system UI
   * shows.
   */
  public static class HoneycombImmersiveStrategy extends ImmersiveStrategy implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public HoneycombImmersiveStrategy(Activity activity, int delayMillis, int isStickyMode, VisibilityCallback visibilityCallback) {
      super(activity, delayMillis, isStickyMode, visibilityCallback);
      decorView = activity.getWindow().getDecorView();
      // Registering here routes the window's system UI visibility changes to
      // onSystemUiVisibilityChange below.
      decorView.setOnSystemUiVisibilityChangeListener(this);
    }

    @Override
    public void applyFlags() {
      decorView.setSystemUiVisibility(createHideFlags());
    }

    /**
     * Subclasses call super and OR in more bits, so this low-profile bit is part of every
     * strategy's hide flags.
     */
    public int createHideFlags() {
      return View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    public int createTestFlags() {
      return View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
      // Full screen is reported when none of the test bits remain set; e.g. for
      // IcsImmersiveStrategy at level 2 the test bit is HIDE_NAVIGATION, so a visibility without
      // that bit yields true.
      setFullScreen((visibility & createTestFlags()) == 0);
    }
  }

  public static class IcsImmersiveStrategy extends HoneycombImmersiveStrategy {
    public IcsImmersiveStrategy(Activity activity, int delayMillis, int isStickyMode, VisibilityCallback visibilityCallback) {
      super(activity, delayMillis, isStickyMode, visibilityCallback);
    }

    @Override
    public int createHideFlags() {
      // Navigation is hidden only from level 2 up; levels 0 and 1 keep just the low-profile bit
      // here.
      return super.createHideFlags() | (delayMillis >= 2 ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
    }

    @Override
    public int createTestFlags() {
      // Selects the single bit that onSystemUiVisibilityChange watches: hide navigation from level
      // 2, otherwise low profile.
      return delayMillis >= 2 ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }
  }

  public static class JellyBeanImmersiveStrategy extends IcsImmersiveStrategy {
    public JellyBeanImmersiveStrategy(Activity activity, int delayMillis, int isStickyMode, VisibilityCallback visibilityCallback) {
      super(activity, delayMillis, isStickyMode, visibilityCallback);
    }

    @Override
    public int createHideFlags() {
      // Layout-stable is always added; e.g. level 2 yields low profile, hide navigation, layout
      // stable, layout fullscreen, fullscreen and layout hide navigation.
      int flags = super.createHideFlags() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      if (delayMillis >= 1) {
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
      }
      if (delayMillis >= 2) {
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
      }
      return flags;
    }

    @Override
    public int createTestFlags() {
      // From level 1 the fullscreen bit is watched; level 0 falls back through the parents to the
      // low-profile bit.
      return delayMillis >= 1 ? View.SYSTEM_UI_FLAG_FULLSCREEN : super.createTestFlags();
    }
  }

  public static class KitKatImmersiveStrategy extends JellyBeanImmersiveStrategy {
    public KitKatImmersiveStrategy(Activity activity, int delayMillis, int isStickyMode, VisibilityCallback visibilityCallback) {
      super(activity, delayMillis, isStickyMode, visibilityCallback);
    }

    @Override
    public int createHideFlags() {
      int flags = super.createHideFlags();
      if (delayMillis >= 3) {
        // Only level 3 and up adds an immersive flag; bit 2 of isStickyMode picks the sticky
        // variant, and the two are never combined.
        flags |= (isStickyMode & 2) != 0 ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
      }
      return flags;
    }
  }

  /**
   * Non-static so run can call the enclosing controller's reapplyImmersive, which also removes any
   * further queued copy of this runnable.
   */
  public class HideRunnable implements Runnable {

    @Override
    public void run() {
      reapplyImmersive();
    }
  }
}
