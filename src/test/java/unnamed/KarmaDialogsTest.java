/*
 * Drives the karma screens end to end. It earns karma through the rewarded-ad button, both in the
 * quick dialog on the language screen and in the how-to-earn dialog on the chapter screen, and it
 * spends karma on the ad-free period in the how-to-use dialog. Balances and dates are read and set
 * through the shared app helper singleton, so each test sets its own starting balance. A reward
 * reaches the screen once the activity is paused and resumed, which the tests trigger through the
 * controller before checking what is shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garnonex.SBGitaHi4.AdhyayActivity;
import com.garnonex.SBGitaHi4.LangSelectActivity;
import com.garnonex.SBGitaHi4.R;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 14: the karma dialogs, earning through the rewarded ad and spending on the ad-free month. */
@RunWith(RobolectricTestRunner.class)
public class KarmaDialogsTest {
    private static final long REWARD = 11; // the rewarded-video karma of the remote config defaults
    /**
     * Price of the ad-free period in karma. The last test starts REWARD short of it, so one
     * watched ad makes exactly enough.
     */
    private static final long AD_FREE_COST = 79;

    private final AppHelper helper = AppHelper.getInstance();

    @Before
    public void setUp() {
        // Gives every media source a 100 ms length and no preparation delay, so media players the
        // screens create can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Seconds within a minute of now. */
    private static void assertJustNow(DateTime time) {
        // Allows a minute either way, since the stored date is taken when the button is clicked.
        assertTrue(Math.abs(time.getMillis() - System.currentTimeMillis()) < 60000);
    }

    @Test
    public void quickEarnFromThePetalsAddsTheRewardAndStartsTheCooldown() {
        ActivityController<LangSelectActivity> controller = Robolectric.buildActivity(LangSelectActivity.class).setup();
        LangSelectActivity lang = controller.get();
        // the free petals are used up and the balance cannot pay for more: a touch opens KarmaDialog
        helper.setFreeFlowersUsedCount(lang, helper.getMaxFreeFlowers(lang.remoteConfig));
        helper.setKarmaPoints(lang, "test", 2, 0);
        long now = SystemClock.uptimeMillis();
        // A touch at (50, 50); the main looper must run afterwards before the dialog shows.
        lang.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        ShadowLooper.idleMainLooper();
        KarmaDialog dialog = lang.mKarmaDialog;
        assertTrue(dialog.getDialog().isShowing());
        TextView balance = dialog.getDialog().findViewById(R.id.counterLabelTextView);
        assertEquals("2", balance.getText().toString());

        // the ad has loaded: watching it pays the reward and starts the cooldown
        assertTrue(dialog.claimButton.isEnabled());
        assertEquals(View.GONE, dialog.timerLabel.getVisibility());
        dialog.claimButton.performClick();
        // 2 + 11 = 13 after one watched ad.
        assertEquals(2 + REWARD, helper.getCurrentKarmaPoints(lang));
        assertJustNow(helper.getLastQuickRewardedVideoAdShownDate(lang));
        assertFalse(dialog.claimButton.isEnabled());
        assertNotEquals("", dialog.countdownView.getText().toString());
        ShadowLooper.idleMainLooper();
        // The cooldown still holds after the queued main-thread work has run.
        assertFalse(dialog.claimButton.isEnabled()); // no new ad inside the cooldown

        // back on the screen, the reward is announced and the dialog closes
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.pendingShow);
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
        View last = lang.coordinatorLayout.getChildAt(lang.coordinatorLayout.getChildCount() - 1);
        // The newest child of the coordinator layout is the announcement, whose text is the string
        // resource with that id formatted with 11.
        assertEquals(String.format(lang.getString(2131820843), REWARD), ((TextView) last).getText().toString());
    }

    private static ActivityController<AdhyayActivity> chapters() {
        // The chapter screen is started with the language selection extra set to "EnLang".
        Intent intent = new Intent().putExtra("com.garnonex.SBGitaHi4.LangSelection", "EnLang");
        return Robolectric.buildActivity(AdhyayActivity.class, intent).setup();
    }

    private static String shownBalance(AdhyayActivity activity) {
        return ((TextView) activity.findViewById(R.id.fab_msg_text_adhyay)).getText().toString();
    }

    @Test
    public void howToEarnDialogAddsTheRewardToTheBalanceTheChapterScreenShows() {
        ActivityController<AdhyayActivity> controller = chapters();
        AdhyayActivity activity = controller.get();
        helper.setKarmaPoints(activity, "test", 40, 0);
        activity.findViewById(R.id.karma_earn_button_adhyay).performClick();
        ShadowLooper.idleMainLooper();
        RewardedAdDialog dialog = activity.karmaEarnDialog;
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(dialog.rewardButton.isEnabled());

        dialog.rewardButton.performClick();
        // 40 + 11 = 51.
        assertEquals(40 + REWARD, helper.getCurrentKarmaPoints(activity));
        assertJustNow(helper.getLastRewardedVideoAdShownDate(activity));
        assertFalse(dialog.rewardButton.isEnabled());
        assertNotEquals("", dialog.countdownView.getText().toString());
        // The new balance waits for the next resume before it reaches the screen.
        assertTrue(dialog.pendingReveal);

        controller.pause().resume();
        assertEquals(String.valueOf(40 + REWARD), shownBalance(activity));
        assertFalse(dialog.pendingReveal);
        // Advancing the main looper by ten seconds does not end the cooldown, so the next ad stays
        // blocked.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(dialog.rewardButton.isEnabled()); // the cooldown keeps the next ad back
    }

    @Test
    public void howToUseDialogRefusesShortBalanceThenClaimsTheAdFreeMonth() {
        ActivityController<AdhyayActivity> controller = chapters();
        AdhyayActivity activity = controller.get();
        // 79 - 11 = 68, one reward short of the price.
        helper.setKarmaPoints(activity, "test", AD_FREE_COST - REWARD, 0);
        activity.findViewById(R.id.karma_use_button_adhyay).performClick();
        ShadowLooper.idleMainLooper();
        RewardDialogFragment dialog = activity.karmaUseDialog;
        assertTrue(dialog.getDialog().isShowing());

        // short of the price: the claim is refused
        assertFalse(dialog.claimButton.isEnabled());
        dialog.claimButton.performClick();
        assertEquals(AD_FREE_COST - REWARD, helper.getCurrentKarmaPoints(activity));
        // The refused claim leaves the balance at 68, the last ad-free date at the epoch, and ads
        // allowed.
        assertTrue(helper.getLastAdFiveDate(activity).isEqual(helper.getEpoch()));
        assertTrue(helper.canShowAds(activity));

        // earn through the ad here too; the screen and the dialog show the new balance on resume
        dialog.rewardAdButton.performClick();
        // 68 + 11 = 79.
        long balance = AD_FREE_COST; // exactly the price is enough
        assertEquals(balance, helper.getCurrentKarmaPoints(activity));
        controller.pause().resume();
        assertEquals(String.valueOf(balance), shownBalance(activity));
        assertEquals(String.valueOf(balance), ((TextView) dialog.dialogView.findViewById(R.id.use_karma_points_held)).getText().toString());
        assertTrue(dialog.claimButton.isEnabled());

        // the claim spends the price and starts the ad-free period
        dialog.claimButton.performClick();
        // 79 - 79 = 0 is left after the claim.
        assertEquals(balance - AD_FREE_COST, helper.getCurrentKarmaPoints(activity));
        assertJustNow(helper.getLastAdFiveDate(activity));
        assertFalse(helper.canShowAds(activity));
        assertFalse(dialog.claimButton.isEnabled());
        assertNotEquals("", dialog.cooldownCountdown.getText().toString());
        assertEquals(String.valueOf(balance - AD_FREE_COST), shownBalance(activity));
    }
}
