/*
 * Splash screen that spins the logo, counts the launch and, one second after creation, hands off
 * to LangSelectActivity. onCreate starts a 2000 ms rotation on the splash image, then posts a 1000
 * ms delayed task on a Handler bound to the main looper. That task nests the splash intent's
 * extras into the next intent and calls navigateBack. Both the back button and the back key are
 * swallowed here.
 */
package com.garnonex.SBGitaHi4;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;

import unnamed.BackKeyUtil;
import unnamed.ImmersiveModeController;
import unnamed.Rotate3dAnimation;

// Splash Activity
public class ShrimadBhagavadGita extends BaseAppCompatActivity {

    public ImmersiveModeController immersiveModeController;

    /**
     * onKeyDown routes the back key here as well, so both paths end in this no-op while the
     * handoff is pending.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen
    }

    @Override
    public int getLayoutResId() {
        return R.layout.splash_activity;
    }

    @Override
    public int getToolbarId() {
        // Returns 0, which is not a valid Android resource id, as this screen's toolbar id.
        return 0;
    }

    @Override
    public CharSequence getTitleText() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper.logEvent("Create Splash");
        appHelper.incrementAppRunCount(this);

        startLogoAnimation();

        // The Handler is created on the main thread, so run() executes there after 1000 ms,
        // half-way through the 2000 ms logo animation.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                Intent intent = new Intent(ShrimadBhagavadGita.this, LangSelectActivity.class);

                // Any extras on the intent that started the splash are nested as one Bundle under
                // the FCMDataBundle key; with no intent or no extras, the next intent carries
                // none.
                Intent lastIntent = getIntent();
                if (lastIntent != null) {
                    Bundle extras = lastIntent.getExtras();
                    if (extras != null) {
                        intent.putExtra("com.garnonex.SBGitaHi4.FCMDataBundle", extras);
                    }
                }
                startActivity(intent);
                navigateBack();
            }
        }, 1000);

        // The visibility callback is empty, so system bar changes trigger nothing here;
        // reapplyImmersive is called once, right after construction.
        immersiveModeController = new ImmersiveModeController(this, 2, 2,
                new ImmersiveModeController.VisibilityCallback() {
                    @Override
                    public void onVisibilityChanged(boolean isVisible) {
                    }
                });
        immersiveModeController.reapplyImmersive();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super.onKeyDown never sees it.
        if (BackKeyUtil.isBackKey(keyCode, event)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void startLogoAnimation() {
        Display display = getWindowManager().getDefaultDisplay();

        // Get screen width and height
        int screenWidth;
        int screenHeight;
        // Display.getSize only exists from HONEYCOMB_MR2 (API 13), so older releases read the size
        // through the getWidth and getHeight helpers below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            screenWidth = getDisplayWidth(display);
            screenHeight = getDisplayHeight(display);
        } else {
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        }

        // The two middle arguments are half the screen size: for example, 540.0 and 960.0 on a
        // 1080x1920 display. setFillAfter keeps the image in its final transformed state once the
        // 2000 ms run ends, and AccelerateInterpolator makes the motion speed up toward the end.
        Animation animation = new Rotate3dAnimation(0, -180, screenWidth / 2.0f, screenHeight / 2.0f, 50.0f, true);
        animation.setDuration(2000L);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());

        ImageView imageView = (ImageView) findViewById(R.id.ivSplashScreen);
        imageView.startAnimation(animation);
    }

    /**
     * Called only on releases older than HONEYCOMB_MR2, where Display.getWidth is the available
     * way to read the width.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public final int getDisplayWidth(Display display) {
        return display.getWidth();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public final int getDisplayHeight(Display display) {
        return display.getHeight();
    }
}
