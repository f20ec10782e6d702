/*
 * Covers the first two screens. The language picker finishes itself and starts StartActivity while
 * the EULA is unaccepted; otherwise it starts the chosen path, AdhyayActivity or PustakActivity.
 * The EULA screen stores acceptance and forwards the language and path. Activities built within
 * one test share the app's preferences, so accepting the EULA in one step changes where the next
 * pick goes. Other tests walk the touch gate through free uses, karma spending and the
 * KarmaDialog, and check which push payload keys the language screen stores.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppHelper;
import unnamed.KarmaDialog;

/** Jobs 2 and 3: the language screen and the EULA screen. */
@RunWith(RobolectricTestRunner.class)
public class LangSelectAndStartTest {
    /**
     * Every intent extra key is this prefix plus a suffix.
     */
    private static final String P = "com.garnonex.SBGitaHi4.";

    private static LangSelectActivity lang() {
        return Robolectric.buildActivity(LangSelectActivity.class).setup().get();
    }

    /** Clicks a button of a fresh language screen and returns the screen it starts. */
    private static Intent pick(int buttonId) {
        // Each call builds a fresh language screen, so preferences left by earlier steps decide
        // where it goes.
        LangSelectActivity lang = lang();
        lang.findViewById(buttonId).performClick();
        // The picker finishes itself after a pick, before the next screen is inspected.
        assertTrue(lang.isFinishing());
        return shadowOf(lang).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void newUserPicksLanguageAcceptsEulaAndReachesChaptersThenSkipsEula() {
        Intent toEula = pick(R.id.hiLangButton);
        assertEquals(StartActivity.class.getName(), target(toEula));
        assertEquals("HiLang", toEula.getStringExtra(P + "LangSelection"));
        assertEquals("AdhyayPath", toEula.getStringExtra(P + "PathSelection"));

        StartActivity start = Robolectric.buildActivity(StartActivity.class, toEula).setup().get();
        TextView name = start.findViewById(R.id.tvLanguageName);
        // The screen shows the localized label for the received language tag, not the tag itself.
        assertEquals(start.settings.getLocalizedLabel(start, "HiLang"), name.getText().toString());
        start.findViewById(R.id.btnOk).performClick();

        Intent toChapters = shadowOf(start).getNextStartedActivity();
        assertEquals(AdhyayActivity.class.getName(), target(toChapters));
        assertEquals("HiLang", toChapters.getStringExtra(P + "LangSelection"));
        // Pressing OK stores acceptance before the next screen starts, and that stored flag routes
        // later picks past the EULA.
        assertTrue(AppHelper.getInstance().isEulaAccepted(start));
        assertTrue(start.isFinishing());
        AdhyayActivity chapters = Robolectric.buildActivity(AdhyayActivity.class, toChapters).setup().get();
        assertFalse(chapters.isFinishing());

        // picking again goes straight on, to the chapters or to the Pustak library
        Intent direct = pick(R.id.enLangButton);
        assertEquals(AdhyayActivity.class.getName(), target(direct));
        assertEquals("EnLang", direct.getStringExtra(P + "LangSelection"));
        assertEquals("AdhyayPath", direct.getStringExtra(P + "PathSelection"));
        // A Pustak button sets PathSelection to "PustakPath" and leads to PustakActivity, keeping
        // its own language tag.
        Intent pustak = pick(R.id.taLangPustakButton);
        assertEquals(PustakActivity.class.getName(), target(pustak));
        assertEquals("TaLang", pustak.getStringExtra(P + "LangSelection"));
        assertEquals("PustakPath", pustak.getStringExtra(P + "PathSelection"));
    }

    @Test
    public void pustakButtonPassesTheEulaOnToTheLibrary() {
        Intent toEula = pick(R.id.hiLangPustakButton);
        assertEquals(StartActivity.class.getName(), target(toEula));
        assertEquals("PustakPath", toEula.getStringExtra(P + "PathSelection"));

        StartActivity start = Robolectric.buildActivity(StartActivity.class, toEula).setup().get();
        start.findViewById(R.id.btnOk).performClick();
        Intent library = shadowOf(start).getNextStartedActivity();
        assertEquals(PustakActivity.class.getName(), target(library));
        assertEquals("HiLang", library.getStringExtra(P + "LangSelection"));
        // Only checks that the library screen builds from the forwarded intent without throwing.
        Robolectric.buildActivity(PustakActivity.class, library).setup();
    }

    @Test
    public void eulaMenuShowsTheTextAndBackRejectsAndExits() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, pick(R.id.gjLangButton)).setup().get();
        assertTrue(shadowOf(start).clickMenuItem(R.id.menu_item_view_eula));
        // Idling the main looper lets the dialog requested by the menu item show before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        assertTrue(shadowOf(eula).getMessage().toString().startsWith("End User License Agreement"));

        // Back on the EULA screen finishes it, stores no acceptance and starts nothing.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        assertFalse(AppHelper.getInstance().isEulaAccepted(start));
        assertNull(shadowOf(start).getNextStartedActivity());

        // back on the language screen exits too
        LangSelectActivity lang = lang();
        lang.onBackPressed();
        assertTrue(lang.isFinishing());
        assertNull(shadowOf(lang).getNextStartedActivity());
    }

    private static void touch(LangSelectActivity lang) {
        // A down and an up at the same point and time make a tap; both go straight to
        // onTouchEvent, not through view dispatch.
        long now = SystemClock.uptimeMillis();
        lang.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        lang.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The text of the snackbar last laid over the screen, or null. */
    private static String snackbar(LangSelectActivity lang) {
        ViewGroup layout = lang.coordinatorLayout;
        // Only the coordinator's last child is checked, so a notice counts only while it is on
        // top. Any other top view gives null.
        View last = layout.getChildAt(layout.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    @Test
    public void petalsAreGatedByFreeUsesThenKarmaThenKarmaDialog() {
        AppHelper helper = AppHelper.getInstance();
        LangSelectActivity lang = lang();
        // This date is three days in the past; setting it as the last free-karma date below puts
        // each later touch past the cool-off.
        String expired = new DateTime().minusDays(3).toString();

        // first touch: a free use, with the days-left notice
        touch(lang);
        // The first touch uses a free use, so the count goes from 0 to 1.
        assertTrue(lang.flowersActive);
        assertEquals(1, helper.getFreeFlowersUsedCount(lang));
        // The expected notice formats 2 into a string resource and converts it to Devanagari
        // digits, the same steps the screen takes.
        assertEquals(lang.settings.toDevanagariDigits(String.format(lang.getString(2131820873), 2)), snackbar(lang));
        // inside the cool-off: petals, nothing spent
        helper.setKarmaPoints(lang, "test", 12, 0);
        touch(lang);
        assertTrue(lang.flowersActive);
        assertEquals(12, helper.getCurrentKarmaPoints(lang));

        // free uses gone, cool-off over: karma pays, the notice only the first time
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        helper.setLastFreeKarmaPointsDate(lang, DateTime.parse(expired));
        touch(lang);
        assertTrue(lang.flowersActive);
        // The first paid touch takes 12 down to 7, so each touch costs 5. The notice formats the
        // number 2.
        assertEquals(7, helper.getCurrentKarmaPoints(lang));
        assertEquals(lang.settings.toDevanagariDigits(String.format(lang.getString(2131820875), 2)), snackbar(lang));
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        helper.setLastFreeKarmaPointsDate(lang, DateTime.parse(expired));
        touch(lang);
        // The second paid touch takes 7 down to 2, and no notice appears the second time.
        assertEquals(2, helper.getCurrentKarmaPoints(lang));
        assertNull(snackbar(lang));

        // karma short: no petals, the quick-earn KarmaDialog instead
        helper.setLastFreeKarmaPointsDate(lang, DateTime.parse(expired));
        // With 2 points left, below the cost of 5, the touch shows no petals, spends nothing and
        // opens the KarmaDialog.
        touch(lang);
        assertFalse(lang.flowersActive);
        assertEquals(2, helper.getCurrentKarmaPoints(lang));
        // Idling lets the dialog fragment's transaction commit, so the tag lookup can find it.
        ShadowLooper.idleMainLooper();
        assertTrue(lang.getFragmentManager().findFragmentByTag("quickEarnMoreKarmaPointsFlowersDialogTag") instanceof KarmaDialog);
    }

    @Test
    public void pushPayloadHandedToTheLanguageScreenIsStored() throws Exception {
        AppHelper helper = AppHelper.getInstance();
        Bundle payload = new Bundle();
        // Payload version "1" is accepted, and only known keys are kept, so the unrelated "other"
        // key is not stored.
        payload.putString("kfcmd_tv", "1");
        payload.putString("kfcmd_title", "Gita");
        payload.putString("other", "x");
        LangSelectActivity lang = Robolectric.buildActivity(LangSelectActivity.class,
                new Intent().putExtra(P + "FCMDataBundle", payload)).setup().get();
        assertTrue(helper.getBoolPref(lang, "is.fcm.data.available", false));
        JSONObject stored = new JSONObject(helper.getStringPref(lang, "fcm.data.key.values.json.str", ""));
        assertEquals("Gita", stored.getString("kfcmd_title"));
        assertFalse(stored.has("other"));

        // an unknown payload version stores nothing
        payload.putString("kfcmd_tv", "2");
        payload.putString("kfcmd_title", "Later");
        Robolectric.buildActivity(LangSelectActivity.class,
                new Intent().putExtra(P + "FCMDataBundle", payload)).setup();
        assertEquals("Gita", new JSONObject(helper.getStringPref(lang, "fcm.data.key.values.json.str", "")).getString("kfcmd_title"));
    }
}
