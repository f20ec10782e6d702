/*
 * Checks the Application subclass, launches the splash with one launch extra and advances the main
 * looper by a second so the delayed hand-off runs. It then builds the language screen from the
 * intent the splash started. collectTexts walks the visible view tree depth-first to print and
 * count what that screen shows.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 1, the start: the Application is created, the splash hands its launch extras on to the
 * language screen after a second, and the language screen shows. This is also the README's start
 * command, so it prints what the language screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashOpensLanguageScreenWithLaunchExtras() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShrimadBhagavadGitaApplication);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), ShrimadBhagavadGita.class)
                .setAction(Intent.ACTION_MAIN).putExtra("kfcmd_tv", "1");
        ShrimadBhagavadGita splash = Robolectric.buildActivity(ShrimadBhagavadGita.class, launch).setup().get();
        // Runs everything posted with a delay of up to one second; a shorter advance would leave
        // no activity started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LangSelectActivity.class.getName(), next.getComponent().getClassName());
        Bundle handedOn = next.getBundleExtra("com.garnonex.SBGitaHi4.FCMDataBundle");
        assertEquals("1", handedOn.getString("kfcmd_tv"));
        // After handing off, the splash must finish itself.
        assertTrue(splash.isFinishing());

        // Building from the started intent means the language screen receives the same bundle the
        // splash passed on.
        LangSelectActivity lang = Robolectric.buildActivity(LangSelectActivity.class, next).setup().get();
        List<String> shown = new ArrayList<>();
        collectTexts(lang.getWindow().getDecorView(), shown);
        System.out.println("Language screen shows: " + shown);
        // More than one visible, non-empty text shows the screen rendered more than a single
        // label.
        assertTrue(shown.size() > 1);
    }

    private static void collectTexts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, whatever its
        // children's own visibility.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
