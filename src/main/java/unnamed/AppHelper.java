/*
 * Gathers the app's shared helpers in one eagerly built singleton. It provides typed reads and
 * writes on the private SharedPreferences file named gita, and typed getters over remote-config
 * values read through UserSettings and their default map. It also keeps counters that pace
 * interstitial ads, rate prompts, review prompts and rotating title images, and offers UI pieces
 * such as dialogs, snackbars, toasts, fonts, sounds and notification channels. Each write helper
 * uses commit, so the value is on disk before its success flag is returned, and several callers
 * test that flag. A pushed message is kept as a JSON string beside an availability flag;
 * checkPendingFcm parses it and handleFcmV1 shows it and then clears both.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.afollestad.materialdialogs.GravityEnum;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.garnonex.SBGitaHi4.AdhyayActivity;
import com.garnonex.SBGitaHi4.BaseAppCompatActivity;
import com.garnonex.SBGitaHi4.LangSelectActivity;
import com.garnonex.SBGitaHi4.PustakActivity;
import com.garnonex.SBGitaHi4.PustakShlokActivity;
import com.garnonex.SBGitaHi4.ShlokActivity;
import com.garnonex.SBGitaHi4.StartActivity;

import de.mrapp.android.preference.activity.PreferenceActivity;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, dialogs, toasts and snackbars created here belong to Android's UI toolkit, so the methods
 * that build them must be called on the main thread; the preference and remote-config helpers only
 * read or write through their arguments and the fields below.
 */
public final class AppHelper {

    /**
     * Built when the class loads, so getSharedInstance and the synchronized getInstance both hand
     * back this one object without any lazy set-up or race.
     */
    public static final AppHelper INSTANCE = new AppHelper();
    /**
     * Assigned from isEnabled, which returns true, during field initialisation before the
     * constructor body runs; getRemoteConfigDefaults publishes it as the default for the
     * karma-points switch.
     */
    public final boolean enabled = isEnabled();
    /**
     * Reset to false in the constructor; while it is true, canShowAds answers false without
     * reading the ad cooloff date.
     */
    public boolean disabled;
    /**
     * The four helper objects are fetched once in the constructor from their own getInstance calls
     * and shared by every method here; getLocalizedText, getShlokData, getRemoteHelper and
     * getThemeHelper return them as stored.
     */
    public LocalizedText localized;
    public ShlokData shlokData;
    public UnlockHelper remoteHelper;
    public TextHelper themeHelper;

    /**
     * Runs once for INSTANCE. Any further call to this public constructor builds a second object
     * with its own disabled flag, which the singleton accessors never return.
     */
    public AppHelper() {

        getMinVersion().intValue();
        disabled = false;
        new Random();
        localized = LocalizedText.getInstance();
        shlokData = ShlokData.getInstance();
        remoteHelper = UnlockHelper.getInstance();
        themeHelper = TextHelper.getInstance();
    }

    public static AppHelper getSharedInstance() {

        return INSTANCE;
    }

    /**
     * Synchronized, but it returns the same eagerly created object as getSharedInstance, so the
     * two accessors are interchangeable.
     */
    public static synchronized AppHelper getInstance() {

        return INSTANCE;
    }

    /**
     * Turns a pushed message map, whose keys start with kfcmd_, into one dialog. Nothing happens
     * when the map or its kfcmd_a action is null, or when neither the long nor the short title and
     * message pair is complete. In those cases the stored JSON and its availability flag stay set,
     * so the next checkPendingFcm call finds them again.
     */
    public final void handleFcmV1(ConcurrentHashMap<String, String> messageData, BaseAppCompatActivity a) {

        logDebug("Check FCMPM v1");

        if (messageData != null) {

            MessageDialog.Builder builder = new MessageDialog.Builder(a);
            String action = messageData.get("kfcmd_a");
            String shortTitle = messageData.get("kfcmd_st");
            String shortMessage = messageData.get("kfcmd_sm");
            String longTitle = messageData.get("kfcmd_lt");
            String longMessage = messageData.get("kfcmd_lm");
            String buttonText = messageData.get("kfcmd_nbt");
            String cancelable = messageData.get("kfcmd_idc");

            if (action != null) {

                boolean canShowMessage;

                // The long pair wins whenever both of its parts are present. The short pair is
                // only used as a whole, so a short title without a short message shows nothing.
                if (longTitle != null && longMessage != null) {

                    builder.title(longTitle);
                    builder.content(longMessage);
                    canShowMessage = true;

                } else if (shortTitle == null || shortMessage == null) {

                    canShowMessage = false;

                } else {

                    builder.title(shortTitle);
                    builder.content(shortMessage);
                    canShowMessage = true;
                }

                if (canShowMessage) {

                    // The action is compared without regard to case, so "URL" and "url" both take
                    // this branch. Any other action value gets a positive button with no click
                    // callback set here.
                    if (action.equalsIgnoreCase("url")) {

                        final String url = messageData.get("kfcmd_url");

                        // With a missing or empty kfcmd_url no positive text and no click callback
                        // are set on the builder for this action.
                        if (url != null && url.length() > 0) {

                            // An absent or empty kfcmd_nbt falls back to a localized label; a
                            // non-empty value is used as the button text verbatim.
                            builder.positiveText(buttonText == null || buttonText.length() <= 0
                                    ? localized.getLabel2131820725(a) : buttonText);
                            builder.onPositive(new MessageDialog.ButtonCallback() {

                                @Override
                                public void onClick(MessageDialog dialog, DialogButton which) {

                                    // The intent is built at click time from the captured final
                                    // URL and uses the generic VIEW action, so the system picks a
                                    // handler by the URL's scheme.
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                    a.startActivity(intent);
                                }
                            });
                        }

                    } else {

                        builder.positiveText(buttonText == null || buttonText.length() <= 0
                                ? localized.getLabel2131820729(a) : buttonText);
                    }

                    // Apply font and text preferences

                    if (isLegacyDevice()) {

                        // Below Lollipop (API 21) the bundled Noto Sans Devanagari face is passed
                        // for both typeface slots of the builder.
                        Typeface formFont = getFont(a.getAssets(), FontFamily.NOTOSANSDEVANAGARIREGULAR);
                        builder.typeface(formFont, formFont);
                    }

                    int cancelableValue;

                    // kfcmd_idc controls whether the dialog can be cancelled. An absent or empty
                    // value, or "1", allows it; any other integer such as "0" forbids it. Text
                    // that is not an integer is logged and treated as 1.
                    try {

                        if (cancelable != null && cancelable.length() > 0) {

                            cancelableValue = Integer.valueOf(cancelable);

                        } else {

                            cancelableValue = 1;
                        }
                    } catch (NumberFormatException e) {

                        AppHelper helper = INSTANCE;
                        helper.logErrorWithMessage("LangSelectActivity::ConvertFCMDataKeyValuesReceivedInAppBackgroundToJSON NumberFormatException occurred", e);
                        helper.logException(e);
                        cancelableValue = 1;
                    }

                    // Colours come from getAccentColorRes and getPrimaryColor, which both return
                    // resolved colour ints, so they go straight into the builder's colour setters.
                    builder.titleGravity(GravityEnum.CENTER);
                    builder.positiveColor(getAccentColorRes(a));
                    builder.widgetColor(getPrimaryColor(a));
                    builder.negativeColor(getPrimaryColor(a));
                    builder.neutralColor(getAccentColorRes(a));
                    builder.buttonRippleColorRes(2131230927);

                    MessageDialog dialog = builder.build();

                    if (cancelableValue == 1) {
                        dialog.setCancelable(true);
                    } else {
                        dialog.setCancelable(false);
                    }

                    // A touch outside never closes the dialog, whatever the kfcmd_idc value says.
                    dialog.setCanceledOnTouchOutside(false);
                    // The neutral action button gets 50 pixels of horizontal and 10 of vertical
                    // padding, with the primary colour as its background.
                    TextView actionButton = dialog.getActionButton(DialogButton.NEUTRAL);
                    actionButton.setPadding(50, 10, 50, 10);
                    actionButton.setBackgroundColor(getPrimaryColor(a));
                    // Showing happens before the flags are cleared. If show throws, the stored
                    // message stays pending for the next check.
                    dialog.show();

                    // Reset FCM data availability flags

                    setFcmDataAvailable(a, false);
                    // Clearing both the flag and the stored JSON after showing makes the message
                    // appear only once, because checkPendingFcm then finds the flag false.
                    saveFcmBundle(a, "");
                }
            }
        }
    }

    /**
     * Reads the ISO string saved by setLastRewardedVideoAdShownDate. When nothing is stored, the
     * epoch string default parses back to getEpoch, so a comparison with getEpoch tells "never
     * shown" apart.
     */
    public DateTime getLastRewardedVideoAdShownDate(BaseAppCompatActivity activity) {

        return getDateOrNow(activity, "l.r.v.a.s.d", getEpoch().toString());
    }

    /**
     * Digits are swapped only when flag is true and the remote Devanagari-digit switch is on.
     * Gujarati then gets Gujarati digits, and every other language code, known or not, gets
     * Devanagari digits. Otherwise the text is set unchanged.
     */
    public void setTextStyled(BaseAppCompatActivity activity, Button view, String verText, boolean flag, String lang) {

        if (flag && isLocalizedLanguage(activity.remoteConfig)) {

            if (localized.isGjLang(lang)) {
                view.setText(localized.toGujaratiDigits(verText));
            } else {
                view.setText(localized.toDevanagariDigits(verText));
            }

        } else {

            view.setText(verText);
        }
    }

    /**
     * Hindi, Marathi and Nepali need the bundled font only below Lollipop (API 21). The six other
     * listed languages need it below Marshmallow (API 23). An unrecognised language code never
     * needs it.
     */
    public boolean isFontFallbackNeeded(String lang) {

        if (localized.isHiLang(lang)) {
            return isLegacyDevice();
        }
        if (localized.isGjLang(lang)) {
            return isGujaratiLegacyDevice();
        }
        if (localized.isTaLang(lang)) {
            return isTamilLegacyDevice();
        }
        if (localized.isKnLang(lang)) {
            return isKannadaLegacyDevice();
        }
        if (localized.isTeLang(lang)) {
            return isTeluguLegacyDevice();
        }
        if (localized.isMrLang(lang)) {
            return isMarathiLegacyDevice();
        }
        if (localized.isNeLang(lang)) {
            return isNepaliLegacyDevice();
        }
        if (localized.isMlLang(lang)) {
            return isMalayalamLegacyDevice();
        }
        if (localized.isBnLang(lang)) {
            return isBengaliLegacyDevice();
        }
        return false;
    }

    /**
     * Logs an "invite" event only for the QRCODE and URL screens. APPINVITE, or a null screen,
     * falls into the Unknown branch and logs nothing. The content type is whatever getLanguageName
     * returns for lang.
     */
    public void logFirebaseEvent(FirebaseAnalytics firebaseAnalytics, ShlokScreen screen, String lang) {

        boolean success = true;
        String method;

        if (screen == ShlokScreen.QRCODE) {

            method = "QRCode";

        } else if (screen == ShlokScreen.URL) {

            method = "URL";

        } else {

            method = "Unknown";
            success = false;
        }

        if (success && isAnalyticsEnabled()) {

            Bundle params = new Bundle();
            params.putString("method", method);
            params.putString("content_type", localized.getLanguageName(lang));
            logAnalyticsEvent(firebaseAnalytics, "invite", params);
        }
    }

    /**
     * Remote long clamped to int, 7 by default. canShowInAppReview uses it as a divisor, so the
     * remote value must not be zero.
     */
    public int getInAppReviewMinRunCount(UserSettings settings) {

        return clampToInt(settings.getLong(getInAppReviewMinRunCountKey()));
    }

    /**
     * Milliseconds since the epoch, as written by setLastShlokInterstitialAdShownDate; 0 when
     * nothing has been saved.
     */
    public long getLastShlokInterstitialAdShownDate(ShlokActivity activity) {

        return getLongPref(activity, "last.shlok.interstitial.ad.shown.date", 0L);
    }

    /**
     * Same rules as setTextStyled, applied to any TextView instead of a Button.
     */
    public void setTextStyledView(BaseAppCompatActivity activity, TextView view, String verText, boolean flag, String lang) {

        if (flag && isLocalizedLanguage(activity.remoteConfig)) {

            if (localized.isGjLang(lang)) {
                view.setText(localized.toGujaratiDigits(verText));
            } else {
                view.setText(localized.toDevanagariDigits(verText));
            }

        } else {

            view.setText(verText);
        }
    }

    public boolean isLegacyDevice() {

        return isLegacy();
    }

    /**
     * Maps the screen string to a method and an item id, then logs "sign_up". "read" and "url"
     * give method url, and "qrcode" keeps method qrcode; all three give item Unknown. A screen
     * holding adhyay_ or pustak_ gives method url, and, when shlok holds shlok_, an id such as
     * "a2s47" from "adhyay_2" and "shlok_47". Anything else, including a null screen, gives
     * Unknown for both.
     */
    public void logShareEvent(FirebaseAnalytics firebaseAnalytics, String lang, String source, String id,
                              String screen, String shlok, String medium) {

        // Empty or null source and medium are logged as "Unknown", so every parameter in the
        // bundle is non-empty.
        if (source == null || source.length() <= 0) {
            source = "Unknown";
        }

        String method = "qrcode";
        String itemId;

        if (screen != null) {

            if (screen.equalsIgnoreCase("read") || screen.equalsIgnoreCase("url")) {

                itemId = "Unknown";
                method = "url";

            } else if (screen.equalsIgnoreCase("qrcode")) {

                itemId = "Unknown";

            } else if (screen.contains("adhyay_") || screen.contains("pustak_")) {

                // The id builders cut a fixed number of leading characters, so the adhyay_,
                // pustak_ and shlok_ prefixes are expected at the very start of screen and shlok.
                if (shlok != null && shlok.contains("shlok_")) {

                    if (screen.contains("adhyay_")) {
                        itemId = buildAdhyayItemId(screen, shlok);
                    } else if (screen.contains("pustak_")) {
                        itemId = buildPustakItemId(screen, shlok);
                    } else {
                        itemId = "Unknown";
                    }

                } else {

                    itemId = "Unknown";
                }

                method = "url";

            } else {

                itemId = "Unknown";
                method = "Unknown";
            }

        } else {

            itemId = "Unknown";
            method = "Unknown";
        }

        if (medium == null || medium.length() <= 0) {
            medium = "Unknown";
        }

        if (isAnalyticsEnabled()) {

            Bundle params = new Bundle();
            params.putString("method", method);
            params.putString("medium", medium);
            params.putString("source", source);
            params.putString("content_type", localized.getLanguageName(lang));
            params.putString("item_id", itemId);
            logAnalyticsEvent(firebaseAnalytics, "sign_up", params);
        }
    }

    /**
     * Remote long clamped to int; 0 by default in getRemoteConfigDefaults.
     */
    public int getNonPersonalizedAdsOff(UserSettings settings) {

        return clampToInt(settings.getLong(getNonPersonalizedAdsOffKey()));
    }

    /**
     * Read by isDueForRate; returns the epoch when setLastAdFiveDate has never run.
     */
    public DateTime getLastAdFiveDate(BaseAppCompatActivity a) {

        return getDateOrNow(a, "l.a.f.k.p.c.d", getEpoch().toString());
    }

    public boolean isBannerAdAllowed(BaseAppCompatActivity activity) {

        canShowAds(activity);
        return false;
    }

    /**
     * Writes with commit; incrementLangRunCount relies on the returned flag to decide between the
     * new count and -1.
     */
    public boolean setLangRunCount(BaseAppCompatActivity activity, int count) {

        return putIntPref(activity, "lang.run.count", count);
    }

    /**
     * True below Marshmallow (API 23). The Kannada, Tamil, Telugu, Malayalam and Bengali checks
     * use the same test.
     */
    public boolean isGujaratiLegacyDevice() {

        return isPreMarshmallow();
    }

    /**
     * Firebase Analytics expects the items parameter as an array of Bundles, so the single item
     * with its fixed name and category is wrapped in a one-element array.
     */
    public void logDefaultEvent(FirebaseAnalytics firebaseAnalytics) {

        if (isAnalyticsEnabled()) {

            Bundle item = new Bundle();
            item.putString("item_name", "Offer_Flowers");
            item.putString("item_category", "Premium_Features");
            Bundle params = new Bundle();
            params.putParcelableArray("items", new Bundle[]{item});
            logAnalyticsEvent(firebaseAnalytics, "select_item", params);
        }
    }

    /**
     * Milliseconds, 2592000000 (thirty days) by default; isInAppReviewCooloffOver compares the
     * time elapsed since the last review prompt against it.
     */
    public long getInAppReviewCooloffTime(UserSettings settings) {

        return settings.getLong(getInAppReviewCooloffTimeKey());
    }

    /**
     * Every preference helper in this class opens the same private file named gita, so all keys
     * used here share one namespace, and a key must always be read with the type it was written
     * with.
     */
    public final long getLongPref(BaseAppCompatActivity activity, String key, long defValue) {

        return activity.getSharedPreferences("gita", Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public boolean isInterstitialAdAllowed(BaseAppCompatActivity activity) {

        canShowAds(activity);
        return false;
    }

    /**
     * Stored as the DateTime's ISO string through putDatePref; a null time stores the current
     * moment.
     */
    public boolean setLastFreeKarmaPointsDate(BaseAppCompatActivity activity, DateTime time) {

        return putDatePref(activity, "l.f.k.p.c.d", time);
    }

    public boolean isKannadaLegacyDevice() {

        return isPreMarshmallow();
    }

    /**
     * Logs a "share" event with the language name as content type and the caller's item id, with
     * no checks or defaults for empty values.
     */
    public void logShare(FirebaseAnalytics firebaseAnalytics, String lang, String itemId) {

        if (isAnalyticsEnabled()) {

            Bundle params = new Bundle();
            params.putString("content_type", localized.getLanguageName(lang));
            params.putString("item_id", itemId);
            logAnalyticsEvent(firebaseAnalytics, "share", params);
        }
    }

    public int getNonPersonalizedAdsOn(UserSettings settings) {

        return clampToInt(settings.getLong(getNonPersonalizedAdsOnKey()));
    }

    /**
     * Builds an android.resource URI from this app's package name and a fixed resource number;
     * createLegacyChannel gives it to its channel as the notification sound.
     */
    public Uri getNotificationSoundUri(Context context) {

        return Uri.parse("android.resource://" + context.getPackageName() + "/2131755496");
    }

    /**
     * True when the stored version code is below getMinVersion, which is 55. A fresh install has
     * no code stored and reads -1, so it counts as true until setVersionCode stores 55.
     */
    public boolean isTestCase(BaseAppCompatActivity activity) {

        return getMinVersion().compareTo(Integer.valueOf(getSavedVersionCode(activity))) > 0;
    }

    /**
     * Stores the current wall-clock time in milliseconds under the review-date key;
     * isInAppReviewCooloffOver measures elapsed time from it.
     */
    public final boolean putLastReviewDate(BaseAppCompatActivity a) {

        return putLongPref(a, "l.g.i.a.r.d.c.d.i.m.l", System.currentTimeMillis());
    }

    public boolean isMalayalamLegacyDevice() {

        return isPreMarshmallow();
    }

    public void finishActivity(BaseAppCompatActivity activity) {

        activity.finish();
    }

    /**
     * Delay in milliseconds, 2000 by default, read straight from the remote long without clamping.
     */
    public long getInAppReviewDialogDelay(UserSettings settings) {

        return settings.getLong(getInAppReviewDialogDelayKey());
    }

    /**
     * Seconds between remote-config fetches: 43200 (twelve hours) normally, and 3600 (one hour)
     * only when isDevelopmentMode is true, which it never is since it returns false.
     */
    public int getRemoteConfigFetchInterval() {

        if (isDevelopmentMode()) {
            return 3600;
        }
        return 43200;
    }

    public boolean isLegacy() {

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Saves the current time in milliseconds; getLastPustakShlokInterstitialAdShownDate reads it
     * back, with 0 meaning never.
     */
    public boolean setLastPustakShlokInterstitialAdShownDate(PustakShlokActivity activity) {

        return putLongPref(activity, "last.pustakshlok.interstitial.ad.shown.date", System.currentTimeMillis());
    }

    public boolean isMarathiLegacyDevice() {

        return isLegacyDevice();
    }

    /**
     * Returns -1 when the key was never written. The counting methods treat -1 as a fresh counter
     * and restart it.
     */
    public final int getRunCount(BaseAppCompatActivity a, String key) {

        return getDayCountPref(a, key, -1);
    }

    /**
     * Milliseconds; 180000, three minutes, by default.
     */
    public long getEarnMoreRewardedVideoCooloff(UserSettings settings) {

        return settings.getLong(getEarnMoreRewardedVideoCooloffKey());
    }

    /**
     * Loads the font from the app's assets on each call through Typeface.createFromAsset; a
     * missing asset file makes that call throw.
     */
    public final Typeface getMuktaFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/muktadevanagarimedium.ttf");
    }

    public boolean isPreMarshmallow() {

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public boolean setLastQuickRewardedVideoAdShownDate(BaseAppCompatActivity activity, DateTime time) {

        return putDatePref(activity, "l.q.r.v.a.s.d", time);
    }

    public boolean isNepaliLegacyDevice() {

        return isLegacyDevice();
    }

    /**
     * -1 before incrementAppRunCount has ever stored a value; after that, the number of successful
     * increments starting at 1.
     */
    public int getAppRunCount(BaseAppCompatActivity activity) {

        return getDayCountPref(activity, "app.run.count", -1);
    }

    /**
     * End of the reminder quiet window as an hour of day, 7 by default, clamped from the remote
     * long.
     */
    public int getReminderDndHourUntil(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderDndHourUntilKey()));
    }

    /**
     * Returns a resolved colour int from getColorCompat, not a resource id, and the dialog and
     * snackbar code passes it straight to colour setters.
     */
    public int getAccentColorRes(BaseAppCompatActivity activity) {

        return getColorCompat(activity, 2131100249);
    }

    /**
     * Due when the counter kept by showPustakIndexNext is a multiple of the remote minimum. With a
     * minimum of 3 the counter runs 1, 2, 3 and is due at 3 and stays due. A reset to 0 by
     * setPustakShlokAdIndex also passes the modulo test. The minimum must not be zero, because it
     * is the divisor.
     */
    public boolean isPustakShlokInterstitialAdDue(PustakShlokActivity activity) {

        return getRunCount(activity, "pustakshlok.interstitial.ad.app.run.count") % getPustakMinCount(activity.remoteConfig) == 0;
    }

    /**
     * Sets the saved flag first and writes the value only when that commit succeeded. If the value
     * write then fails, the reader finds the flag with an old or empty value, and an empty value
     * keeps the default position.
     */
    public boolean saveLastReadAdhyayShlok(BaseAppCompatActivity activity, String value) {

        return setLastReadAdhyayShlokSaved(activity, true) ? putStringPref(activity, "last.read.adhyayshlok.value", value) : false;
    }

    public boolean isTamilLegacyDevice() {

        return isPreMarshmallow();
    }

    /**
     * Picks between the caller's two strings using isDueForRate: the first when due, the second
     * otherwise.
     */
    public String getHelpUrlText(BaseAppCompatActivity a, String eulaText, String reviewMsg) {

        if (isDueForRate(a)) {
            return eulaText;
        }
        return reviewMsg;
    }

    /**
     * Milliseconds; 172800000, two days, by default.
     */
    public long getKarmaFlowersCooloff(UserSettings settings) {

        return settings.getLong(getKarmaFlowersCooloffKey());
    }

    /**
     * Never throws for a missing service; it returns null after logging, so each caller must check
     * the result.
     */
    public NotificationManager getNotificationManagerSafe(Context a) {

        NotificationManager notificationManager = null;

        try {
            // The class-based getSystemService overload is only tried from Marshmallow on. Any
            // exception there is reported, and the name-based lookup below is tried instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationManager = a.getSystemService(NotificationManager.class);
            }
        } catch (Exception ex) {

            logException(ex);
        }

        if (notificationManager == null) {

            // "notification" is the value of Context.NOTIFICATION_SERVICE, so this lookup works on
            // every API level and covers older devices.
            notificationManager = (NotificationManager) a.getSystemService("notification");
        }

        if (notificationManager == null) {

            logDebug("Notification Manager is NULL");
        }

        return notificationManager;
    }

    /**
     * Same modulo rule as isPustakShlokInterstitialAdDue, over the counter that showShlokIndexNext
     * keeps and the remote shlok minimum, 3 by default.
     */
    public boolean isShlokInterstitialAdDue(ShlokActivity activity) {

        return getRunCount(activity, "shlok.interstitial.ad.app.run.count") % getShlokMinCount(activity.remoteConfig) == 0;
    }

    /**
     * Same flag-then-value order as saveLastReadAdhyayShlok; showPustakCoverLayout reads the value
     * only after checking the flag.
     */
    public boolean saveLastReadPustakShlok(BaseAppCompatActivity activity, String value) {

        return setLastReadPustakShlokSaved(activity, true) ? putStringPref(activity, "last.read.pustakshlok.value", value) : false;
    }

    public boolean isTeluguLegacyDevice() {

        return isPreMarshmallow();
    }

    /**
     * False until setGooglePlayFeaturesEnabled stores true.
     */
    public boolean isGooglePlayFeaturesEnabled(BaseAppCompatActivity activity) {

        return getBoolPref(activity, "enable.google.play.features", false);
    }

    /**
     * Start of the reminder quiet window as an hour of day, 22 by default.
     */
    public int getReminderDndHourFrom(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderDndHourFromKey()));
    }

    public Typeface getBengaliFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/notosansbengaliregular.ttf");
    }

    /**
     * Returns null without playing when the i.d.e sound preference is off; it defaults to on.
     * Otherwise it returns the player already started, which the caller owns and must release.
     * playSoundForActivity, playSoundForActivityB, playSoundForActivityC and playStartSound follow
     * the same rule with other sounds.
     */
    public MediaPlayer playSoundDefault(BaseAppCompatActivity a, MediaPlayer.OnCompletionListener listener) {

        return isSoundEnabled(a) ? playSound(a, listener, 2131755008) : null;
    }

    public boolean setLastReadShlokKarmaPointsGivenDate(BaseAppCompatActivity activity, DateTime time) {

        return putDatePref(activity, "l.r.s.k.p.g.d", time);
    }

    /**
     * Considers the old two-step rate dialog only below Lollipop, or when in-app review is
     * remotely disabled, and only until it has been marked done. With the default count of 7 the
     * check passes on runs 7, 14, 21 and so on. The remote count is the divisor, so it must not be
     * zero.
     */
    public void checkRateDialog(BaseAppCompatActivity activity) {

        int runCount = getAppRunCount(activity);

        if ((!isLollipopOrLater() || isLollipopOrLater() && !isInAppReviewEnabled(activity.remoteConfig))
                && !isRateCheckDone(activity) && runCount % getRateRunCounterMax(activity.remoteConfig) == 0) {

            showRateCheckDialog(activity);
        }
    }

    /**
     * BitmapFactory returns null when the resource cannot be decoded as an image, so callers must
     * handle a null bitmap.
     */
    public Bitmap getBitmapFromResource(Context c, int id) {

        return BitmapFactory.decodeResource(c.getResources(), id);
    }

    /**
     * Remote long clamped to int; 5 by default.
     */
    public int getKarmaFlowersCount(UserSettings settings) {

        return clampToInt(settings.getLong(getKarmaFlowersCountKey()));
    }

    public final Typeface getNotoSansDevanagariFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/notosansdevanagariregular.ttf");
    }

    public MediaPlayer playSoundForActivity(BaseAppCompatActivity a, MediaPlayer.OnCompletionListener listener) {

        return isSoundEnabled(a) ? playSound(a, listener, 2131755499) : null;
    }

    public boolean setLastRewardedVideoAdShownDate(BaseAppCompatActivity activity, DateTime time) {

        return putDatePref(activity, "l.r.v.a.s.d", time);
    }

    /**
     * Downloads and decodes an image synchronously, so it must run off the main thread. On the
     * main thread Android raises an exception that the catch below turns into null, as it does for
     * every network, cast or I/O failure.
     */
    public Bitmap getBitmapFromUrl(String idUrl) {

        try {

            // The connection is wrapped by Firebase Performance so the request is timed. The cast
            // to HttpURLConnection holds for http and https URLs; other schemes fail the cast and
            // also end in null.
            HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(idUrl)
                    .openConnection());
            connection.setDoInput(true);
            connection.connect();
            // The stream is closed by try-with-resources before the finally block disconnects. A
            // body that is not an image makes decodeStream return null rather than throw.
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }

        } catch (Exception e) {

            logErrorWithMessage("ActvityHelper::GetBitmapfromUrl Error in generating bitmap from URL = " + idUrl, e);
            logException(e);
            return null;
        }
    }

    /**
     * Each language font getter reads a fixed asset path; the files must be shipped under fonts/
     * in the assets.
     */
    public Typeface getGujaratiFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/notosansgujaratiregular.ttf");
    }

    public MediaPlayer playSoundForActivityB(BaseAppCompatActivity a, MediaPlayer.OnCompletionListener listener) {

        return isSoundEnabled(a) ? playSound(a, listener, 2131755498) : null;
    }

    /**
     * Saves the current time in milliseconds; getLastShlokInterstitialAdShownDate reads it back
     * with 0 meaning never.
     */
    public boolean setLastShlokInterstitialAdShownDate(ShlokActivity activity) {

        return putLongPref(activity, "last.shlok.interstitial.ad.shown.date", System.currentTimeMillis());
    }

    /**
     * A missing key returns defValue. A key stored under another type makes SharedPreferences
     * throw ClassCastException, which is why each key is only used with one typed helper.
     */
    public boolean getBoolPref(Context context, String key, boolean defValue) {

        return context.getSharedPreferences("gita", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * Remote long clamped to int; 3 by default.
     */
    public int getKarmaPrashthChinhCount(UserSettings settings) {

        return clampToInt(settings.getLong(getKarmaPrashthChinhCountKey()));
    }

    public Typeface getKannadaFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/notosanskannadaregular.ttf");
    }

    /**
     * Opens the last-read chapter and verse, or, when none has been saved, shows a hint snackbar
     * that opens the default position from ShlokData once it is dismissed.
     */
    public void showCoverShlokLayout(AdhyayActivity a, CoordinatorLayout layout) {

        int[] pos = {shlokData.getDefaultAdhyayIndex(), shlokData.getDefaultShlokIndex()};

        if (isLastReadAdhyayShlokSavedB(a)) {

            String fullTitle = getLastReadAdhyayShlokValue(a);

            if (fullTitle.length() > 0 && !fullTitle.isEmpty()) {

                // Saved value has the form "as_<adhyay>_<shlok>"
                String[] parts = fullTitle.split("_");

                // Only the "as" prefix is accepted, in any case: "as_3_12" yields {3, 12}, and any
                // other prefix keeps the default position. A value with this prefix must have at
                // least three parts, and the second and third must be integers.
                if (parts[0].equalsIgnoreCase("as")) {

                    pos[0] = Integer.parseInt(parts[1]);
                    pos[1] = Integer.parseInt(parts[2]);
                }
            }

            // With a saved flag the screen opens at once, even when the saved value was empty and
            // the defaults remain.
            a.openLastReadShlok(pos);

        } else {

            showAdhyaySnackbar(a, layout, pos);
        }
    }

    public boolean setLastAdFiveDate(BaseAppCompatActivity activity, DateTime time) {

        return putDatePref(activity, "l.a.f.k.p.c.d", time);
    }

    public UnlockHelper getRemoteHelper() {

        return remoteHelper;
    }

    /**
     * Reads a boolean resource, so the result follows the configuration qualifiers that apply to
     * the activity's resources.
     */
    public boolean isAdhyaySnackbarOk(BaseAppCompatActivity activity, int resId) {

        return activity.getResources().getBoolean(resId);
    }

    /**
     * Maximum reminder interval in milliseconds before clamping to int, 90000000 (25 hours) by
     * default.
     */
    public int getReminderMaxInterval(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderMaxIntervalKey()));
    }

    public Typeface getMalayalamFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/notosansmalayalamregular.ttf");
    }

    /**
     * Same flow as showCoverShlokLayout for books: prefix "ps", default position {0, 0}, and
     * "ps_2_5" opens {2, 5}.
     */
    public void showPustakCoverLayout(PustakActivity a, CoordinatorLayout layout) {

        int[] pos = {0, 0};

        if (isLastReadPustakShlokSavedB(a)) {

            String fullTitle = getLastReadPustakShlokValue(a);

            if (fullTitle.length() > 0 && !fullTitle.isEmpty()) {

                // Saved value has the form "ps_<pustak>_<shlok>"
                String[] parts = fullTitle.split("_");

                if (parts[0].equalsIgnoreCase("ps")) {

                    pos[0] = Integer.parseInt(parts[1]);
                    pos[1] = Integer.parseInt(parts[2]);
                }
            }

            a.onLastReadFabClick(pos);

        } else {

            showPustakSnackbar(a, layout, pos);
        }
    }

    /**
     * commit writes synchronously on the calling thread and returns whether the write reached
     * storage. Each put helper here uses commit rather than apply.
     */
    public final boolean putLongPref(BaseAppCompatActivity activity, String key, long value) {

        return activity.getSharedPreferences("gita", Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public int getColorCompat(Context context, int colorId) {

        return ResourceCompat.getColor(context, colorId);
    }

    /**
     * Milliseconds; 2592000000 (thirty days) by default. isDueForRate adds it to the last saved ad
     * date.
     */
    public long getKarmaAdsCooloff(UserSettings settings) {

        return settings.getLong(getKarmaAdsCooloffKey());
    }

    /**
     * Marathi and Nepali share the Noto Sans Devanagari face through getFont, the same face Hindi
     * gets from getLanguageFont's fallback.
     */
    public Typeface getMarathiFont(AssetManager manager) {

        return getFont(manager, FontFamily.NOTOSANSDEVANAGARIREGULAR);
    }

    public void logDebugTag(String message) {

        if (isLoggingEnabled()) {

            logDebugWithTag("SBGLogTag", message);
        }
    }

    @TargetApi(21)
    public void setStatusBarColor(AppCompatActivity a, int color) {

        if (isKitKatPlusDevice()) {

            a.getWindow().setNavigationBarColor(color);
        }
    }

    public TextHelper getThemeHelper() {

        return themeHelper;
    }

    /**
     * Checks languages in a fixed order: Gujarati, Tamil, Kannada, Telugu, Marathi, Nepali,
     * Malayalam, Bengali. Hindi and any unmatched code fall through to Noto Sans Devanagari.
     */
    public Typeface getLanguageFont(AssetManager manager, String lang) {

        if (localized.isGjLang(lang)) {
            return getGujaratiFont(manager);
        }
        if (localized.isTaLang(lang)) {
            return getTamilFont(manager);
        }
        if (localized.isKnLang(lang)) {
            return getKannadaFont(manager);
        }
        if (localized.isTeLang(lang)) {
            return getTeluguFont(manager);
        }
        if (localized.isMrLang(lang)) {
            return getMarathiFont(manager);
        }
        if (localized.isNeLang(lang)) {
            return getNepaliFont(manager);
        }
        if (localized.isMlLang(lang)) {
            return getMalayalamFont(manager);
        }
        if (localized.isBnLang(lang)) {
            return getBengaliFont(manager);
        }
        return getFont(manager, FontFamily.NOTOSANSDEVANAGARIREGULAR);
    }

    public Typeface getNepaliFont(AssetManager manager) {

        return getFont(manager, FontFamily.NOTOSANSDEVANAGARIREGULAR);
    }

    public final void logDebugWithTag(String tag, String message) {

        isLoggingEnabled();
    }

    /**
     * Stores getMinVersion, 55, as the saved version code; this is the value isTestCase compares
     * against, not the installed package's version.
     */
    public boolean setVersionCode(BaseAppCompatActivity activity) {

        return putIntPref(activity, "version.code", getMinVersion());
    }

    public LocalizedText getLocalizedText() {

        return localized;
    }

    /**
     * Returns one of four images in turn and advances a stored counter. The stored 1, 2, 3 and 4
     * pick their own image, and any other value picks the same image as 1.
     */
    public int getAdhyayTitleImage(AdhyayActivity activity) {

        int first = 1;
        int number = getDayCountPref(activity, "adhyayshlok.current.title.image.number", 1);
        int imageId = 2131230906;

        if (number != 1) {
            if (number != 2) {
                if (number != 3) {
                    if (number == 4) {
                        imageId = 2131230909;
                    }
                } else {
                    imageId = 2131230908;
                }
            } else {
                imageId = 2131230907;
            }
        }

        // Advances after choosing and wraps 5 back to 1, so calls cycle 1, 2, 3, 4, 1. A stored
        // value above 4 restarts at 1, and a value of 0 or below climbs by one per call until it
        // reaches 1.
        int next = number + 1;
        putIntPref(activity, "adhyayshlok.current.title.image.number", next <= 4 ? next : first);
        return imageId;
    }

    /**
     * Minimum reminder interval in milliseconds before clamping, 86400000 (24 hours) by default.
     */
    public int getReminderMinInterval(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderMinIntervalKey()));
    }

    /**
     * Remote long clamped to int; 79 by default.
     */
    public int getKarmaAdsCount(UserSettings settings) {

        return clampToInt(settings.getLong(getKarmaAdsCountKey()));
    }

    public Typeface getTamilFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/notosanstamilregular.ttf");
    }

    public void logInfo(String message) {

        if (isLoggingEnabled()) {

            logInfoWithTag("SBGLogTag", message);
        }
    }

    /**
     * Keeps the book interstitial counter between 1 and the remote minimum. An unset (-1), zero or
     * maximum value restarts at 1. Below the cap the counter steps up by one, above it the counter
     * drops to the cap, and at the cap it stays. With a cap of 3 the sequence is 1, 2, 3, 3.
     */
    public void showPustakIndexNext(PustakActivity a) {

        int run = getRunCount(a, "pustakshlok.interstitial.ad.app.run.count");
        int cap = getPustakMinCount(a.remoteConfig);

        if (run >= 1 && run != Integer.MAX_VALUE) {

            if (run < cap) {
                run++;
            } else if (run > cap) {
                run = cap;
            }

        } else {

            run = 1;
        }

        putAdRunCount(a, run, "pustakshlok.interstitial.ad.app.run.count");
    }

    public ShlokData getShlokData() {

        return shlokData;
    }

    /**
     * Reads the total under c.k.p.i. An absent key gives -1 and, like any negative value, reads as
     * 0, so callers always get a non-negative total.
     */
    public long getCurrentKarmaPoints(BaseAppCompatActivity activity) {

        long points = getLongPref(activity, "c.k.p.i", -1L);

        if (points < 0L) {
            points = 0L;
        }

        logDebugTag("ActivityHelper::GetCurrentKarmaPoints currentKarmaPoints = " + points);
        return points;
    }

    public Typeface getTeluguFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/notosansteluguregular.ttf");
    }

    public final void logInfoWithTag(String tag, String message) {

        isLoggingEnabled();
    }

    public final boolean putRateCheckDone(BaseAppCompatActivity activity, boolean done) {

        return putBoolPref(activity, "rate.check.done", done);
    }

    /**
     * Cycles a stored counter through 1 to 19 and back to 1, returning a fixed image for each
     * number. A value outside that range picks the same image as 1, and the counter then restarts
     * at 1 or climbs toward it from below.
     */
    public int getPustakTitleImage(PustakActivity activity) {

        int first = 1;
        int number = getDayCountPref(activity, "pustakshlok.current.title.image.number", 1);
        int imageId = 2131230885;

        switch (number) {
            case 2:
                imageId = 2131230896;
                break;
            case 3:
                imageId = 2131230897;
                break;
            case 4:
                imageId = 2131230898;
                break;
            case 5:
                imageId = 2131230899;
                break;
            case 6:
                imageId = 2131230900;
                break;
            case 7:
                imageId = 2131230901;
                break;
            case 8:
                imageId = 2131230902;
                break;
            case 9:
                imageId = 2131230903;
                break;
            case 10:
                imageId = 2131230886;
                break;
            case 11:
                imageId = 2131230887;
                break;
            case 12:
                imageId = 2131230888;
                break;
            case 13:
                imageId = 2131230889;
                break;
            case 14:
                imageId = 2131230890;
                break;
            case 15:
                imageId = 2131230891;
                break;
            case 16:
                imageId = 2131230892;
                break;
            case 17:
                imageId = 2131230893;
                break;
            case 18:
                imageId = 2131230894;
                break;
            case 19:
                imageId = 2131230895;
                break;
            default:
                break;
        }

        int next = number + 1;
        putIntPref(activity, "pustakshlok.current.title.image.number", next <= 19 ? next : first);
        return imageId;
    }

    /**
     * Reads the remote switch directly; true by default. isHarigitaAvailable only forwards to it.
     */
    public final boolean isHarigitaEnabled(UserSettings settings) {

        return settings.getBoolean(getHarigitaEnabledKey());
    }

    public FirebaseAnalytics getAnalyticsInstance(Context context) {

        return FirebaseAnalytics.getInstance(context);
    }

    /**
     * Returns null if the package manager does not know this app's own package name; the exception
     * is sent to crash reporting first.
     */
    public PackageInfo getPackageInfoSafe(Context c) {

        PackageInfo pInfo;

        try {
            pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

            logException(e);
            pInfo = null;
        }

        return pInfo;
    }

    public final void logDebugError(String tag, String message, Throwable t) {

        isLoggingEnabled();
    }

    /**
     * Same capped counter as showPustakIndexNext, for the verse interstitial counter and the
     * remote shlok minimum.
     */
    public void showShlokIndexNext(AdhyayActivity a) {

        int run = getRunCount(a, "shlok.interstitial.ad.app.run.count");
        int cap = getShlokMinCount(a.remoteConfig);

        if (run >= 1 && run != Integer.MAX_VALUE) {

            if (run < cap) {
                run++;
            } else if (run > cap) {
                run = cap;
            }

        } else {

            run = 1;
        }

        putAdRunCount(a, run, "shlok.interstitial.ad.app.run.count");
    }

    /**
     * Reads the stored reminder configuration version, returning the caller's default until
     * setReminderConfigVersion has written one.
     */
    public int getReminderConfigVersion(Context context, int defValue) {

        return getDayCountPref(context, "c.r.n.t.g.as.c.v", defValue);
    }

    public FirebaseMessaging getFirebaseMessaging() {

        return FirebaseMessaging.getInstance();
    }

    /**
     * -1 when never stored, which makes isTestCase true.
     */
    public final int getSavedVersionCode(BaseAppCompatActivity activity) {

        return getDayCountPref(activity, "version.code", -1);
    }

    public void logErrorWithMessage(String s, Throwable t) {

        if (isLoggingEnabled()) {

            logDebugError("SBGLogTag", s, t);
        }
    }

    /**
     * Stores the choice under s.n.p.v; getNonPersonalizedAdsValue falls back to the remote default
     * while this key is absent.
     */
    public boolean setNonPersonalizedAdsValue(LangSelectActivity activity, int value) {

        return putIntPref(activity, "s.n.p.v", value);
    }

    /**
     * Picks a large reminder icon from a counter that runs 1 to 51 and wraps to 1. Below 4 the
     * first image is used. From 4 on, divisibility by 3 is tested first, then by 5, then by 7, and
     * a number that fits none uses the first image. For example, 15 takes the 3 branch, 10 the 5
     * branch, 14 the 7 branch and 11 the first image.
     */
    public int getReminderLargeIconImage(Context context) {

        int first = 1;
        int number = getDayCountPref(context, "c.r.n.c.l.i.i.n", 1);
        int imageId = 2131230931;

        if (number >= 4) {
            if (number % 3 == 0) {
                imageId = 2131230932;
            } else if (number % 5 == 0) {
                imageId = 2131230933;
            } else if (number % 7 == 0) {
                imageId = 2131230934;
            }
        }

        int next = number + 1;
        putIntPref(context, "c.r.n.c.l.i.i.n", next <= 51 ? next : first);
        return imageId;
    }

    public boolean isInAppReviewEnabled(UserSettings settings) {

        return settings.getBoolean(getInAppReviewEnabledKey());
    }

    /**
     * Builds a fresh map of fallback values keyed by the same key strings the getters read. Values
     * are mixed Integer, Long, Double, Boolean and String objects, and the getters read them back
     * through getLong, getDouble, getBoolean or getString.
     */
    public ConcurrentHashMap<String, Object> getRemoteConfigDefaults() {

        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        Integer three = 3;
        map.put(getLangBannerAdMinRunCountKey(), three);
        Integer zero = 0;
        map.put(getLangBannerAdOfferFlowersMinCountKey(), zero);
        map.put(getMaxFlowersOnEmitKey(), 21);
        map.put(getMaxFlowersOnTouchKey(), 51);
        map.put(getLionAnimDurationKey(), 10000.0);
        Integer seven = 7;
        map.put(getRateCheckMinCountKey(), seven);
        map.put(getShlokInterstitialMinCountKey(), three);
        map.put(getPustakShlokInterstitialMinCountKey(), three);
        Integer two = 2;
        map.put(getShlokInterstitialCooloffDaysKey(), two);
        map.put(getPustakShlokInterstitialCooloffDaysKey(), two);
        map.put(getKarmaPointsEnabledKey(), enabled);
        Integer eleven = 11;
        map.put(getDefaultStartKarmaKey(), eleven);
        // -1 means no karma cap, because setKarmaPoints only caps when the maximum is above zero.
        map.put(getMaxKarmaKey(), -1L);
        map.put(getRewardedVideoKarmaKey(), eleven);
        map.put(getRewardedVideoTypeKey(), "points");
        // 180000 ms is three minutes and is shared with the earn-more cooloff; 60000 ms, the quick
        // rewarded video cooloff, is one minute.
        Long threeMinutes = 180000L;
        map.put(getRewardedVideoCooloffKey(), threeMinutes);
        map.put(getQuickRewardedVideoCooloffKey(), 60000L);
        map.put(getEarnMoreRewardedVideoCooloffKey(), threeMinutes);
        map.put(getReadShlokKarmaKey(), three);
        map.put(getEarnInviteKarmaKey(), three);
        map.put(getRocketFireworksAnimDurationKey(), 5000.0);
        map.put(getKarmaPrashthChinhCountKey(), three);
        map.put(getMaxFreePrashthChinhKey(), three);
        map.put(getKarmaFlowersCountKey(), 5);
        // 172800000 ms is two days; the 2592000000 ms used for the ads cooloff and the review
        // cooloff is thirty days.
        map.put(getKarmaFlowersCooloffKey(), 172800000L);
        Integer one = 1;
        map.put(getMaxFreeFlowersKey(), one);
        map.put(getKarmaAdsCountKey(), 79);
        map.put(getKarmaAdsCooloffKey(), 2592000000L);
        Boolean yes = Boolean.TRUE;
        map.put(getKarmaPointsInDevanagariKey(), yes);
        map.put(getRequestLocationInEeaDefaultKey(), yes);
        map.put(getNonPersonalizedAdsOnKey(), one);
        map.put(getNonPersonalizedAdsOffKey(), zero);
        map.put(getDefaultNonPersonalizedAdsKey(), one);
        map.put(getHarigitaEnabledKey(), yes);
        map.put(getKalamFontEnabledKey(), yes);
        map.put(getGotuFontEnabledKey(), yes);
        // The notification switch defaults to getDefaultNotificationEnabled, the same value
        // isNotificationEnabled uses when its preference is absent.
        map.put(getReminderNotificationEnabledKey(), getDefaultNotificationEnabled());
        map.put(getReminderMessageEnabledKey(), yes);
        Integer twenty = 20;
        map.put(getReminderDefaultHourKey(), twenty);
        map.put(getReminderDefaultMinuteKey(), zero);
        map.put(getReminderDefaultSecondKey(), zero);
        map.put(getReminderHourKey(), twenty);
        map.put(getReminderMinuteKey(), zero);
        map.put(getReminderSecondKey(), zero);
        // 86400000 ms is 24 hours and 90000000 ms is 25 hours for the reminder interval bounds.
        map.put(getReminderMinIntervalKey(), 86400000L);
        map.put(getReminderMaxIntervalKey(), 90000000L);
        // The quiet-window hours are boxed as Long, unlike the Integer hour defaults above; every
        // getter still reads them through getLong and clampToInt.
        map.put(getReminderDndHourFromKey(), 22L);
        map.put(getReminderDndHourUntilKey(), 7L);
        map.put(getInAppReviewEnabledKey(), yes);
        map.put(getInAppReviewMinRunCountKey(), seven);
        map.put(getInAppReviewCooloffTimeKey(), 2592000000L);
        map.put(getInAppReviewDialogDelayKey(), 2000L);
        return map;
    }

    /**
     * Remote days times 86400000 ms per day; the default of 2 gives 172800000.
     */
    public long getPustakShlokInterstitialCooloffMillis(UserSettings settings) {

        return settings.getLong(getPustakShlokInterstitialCooloffDaysKey()) * 86400000L;
    }

    public final void logDebugAlt(String tag, String message, Throwable t) {

        isLoggingEnabled();
    }

    /**
     * Writes with commit. A null entry removes the key in SharedPreferences, so later reads get
     * their default back.
     */
    public boolean putStringPref(Context a, String key, String entry) {

        return a.getSharedPreferences("gita", Context.MODE_PRIVATE).edit().putString(key, entry).commit();
    }

    /**
     * Parses the stored string with Joda's DateTime constructor, so the value must be a valid ISO
     * date or the constructor throws IllegalArgumentException. SharedPreferences returns null only
     * when the caller's default is null, and only then is the current time used.
     */
    public final DateTime getDateOrNow(BaseAppCompatActivity activity, String key, String defValue) {

        String value = getStringPref(activity, key, defValue);
        return value != null ? new DateTime(value) : new DateTime();
    }

    public UserSettings getRemoteConfig() {

        return UserSettings.getInstance();
    }

    /**
     * Returns a value from min up to but not including max, truncated toward zero. For min 1 and
     * max 5 the results are 1, 2, 3 or 4.
     */
    public int getRandomInt(int min, int max) {

        return (int) (Math.random() * (max - min) + min);
    }

    public void logDebugFinal(String s, Throwable t) {

        if (isLoggingEnabled()) {

            logDebugAlt("SBGLogTag", s, t);
        }
    }

    /**
     * Writes with commit; the getter hands back the set owned by SharedPreferences, so callers
     * store a new set instead of modifying the returned one.
     */
    public boolean putStringSetPref(Context context, String key, Set<String> values) {

        return context.getSharedPreferences("gita", Context.MODE_PRIVATE).edit().putStringSet(key, values).commit();
    }

    /**
     * Maps the three named families to their own asset loaders. Every other value, including
     * NOTOSANSDEVANAGARIREGULAR, loads Noto Sans Devanagari.
     */
    public Typeface getFont(AssetManager manager, FontFamily family) {

        if (family == FontFamily.MUKTADEVANAGARIMEDIUM) {
            return getMuktaFont(manager);
        }
        if (family == FontFamily.KALAMDEVANAGARIBOLD) {
            return getKalamFont(manager);
        }
        if (family == FontFamily.GOTUDEVANAGARIREGULAR) {
            return getGotuFont(manager);
        }
        return getNotoSansDevanagariFont(manager);
    }

    /**
     * Reads the remote switch directly; true by default.
     */
    public boolean isGotuFontEnabled(UserSettings settings) {

        return settings.getBoolean(getGotuFontEnabledKey());
    }

    /**
     * Resolves references (true), so an alias resource yields its target's value. The resource
     * must hold a float for getFloat to give a meaningful number.
     */
    public float getResourceFloat(BaseAppCompatActivity activity, int resId) {

        TypedValue value = new TypedValue();
        activity.getResources().getValue(resId, value, true);
        return value.getFloat();
    }

    /**
     * Same conversion as the book variant: remote days times 86400000 ms, 172800000 ms for the
     * default of 2.
     */
    public long getShlokInterstitialCooloffMillis(UserSettings settings) {

        return settings.getLong(getShlokInterstitialCooloffDaysKey()) * 86400000L;
    }

    /**
     * Applies one fixed set of scale, speed, acceleration, rotation and fade settings, then fires
     * the animator once from the given view with 100 as its count argument. setAdPetal and
     * setPetalAnimationGroup both build their animators with 100 and 2000 and end here.
     */
    public void applyPetalAnimation(PetalAnimator animator, View view) {

        animator.setScaleRange(0.7F, 1.3F);
        animator.setSpeedRange(0.1F, 0.25F);
        animator.setAcceleration(0.0001F, 90);
        animator.setRotationRange(90.0F, 180.0F);
        animator.setFadeOut(200L, new AccelerateInterpolator());
        animator.oneShot(view, 100);
    }

    /**
     * Runs the first-time karma setup once, guarded by the i.k.p.s.d.b flag: it stores the remote
     * starting karma, sets both rewarded video dates to the epoch, marks the setup done and shows
     * a toast.
     */
    public void setDefaultsForActivity(BaseAppCompatActivity a) {

        if (!isKarmaPointsDefaultsSet(a)) {

            // Passing 0 as the previous total makes logKarmaEvent report the whole starting
            // amount, 11 by default, as earned.
            setKarmaPoints(a, localized.getLabel2131820842(a), getDefaultKarma(a.remoteConfig), 0L);
            // The epoch matches what the date getters return when nothing is stored, so after
            // setup these dates read the same as never shown.
            setLastRewardedVideoAdShownDate(a, getEpoch());
            setLastQuickRewardedVideoAdShownDate(a, getEpoch());
            setKarmaPointsDefaultsSet(a, true);
            showToast(a, localized.getLabel2131820703(a));
        }
    }

    public Drawable getDrawableRes(Context a, int drawableId) {

        return ResourceCompat.getDrawable(a, drawableId);
    }

    /**
     * 0 when never written; setFreeFlowersUsedCount keeps it.
     */
    public int getFreeFlowersUsedCount(BaseAppCompatActivity activity) {

        return getDayCountPref(activity, "f.f.u.c", 0);
    }

    /**
     * The stored choice wins; while none is stored, the remote default (1 by default) is returned.
     */
    public int getNonPersonalizedAdsValue(BaseAppCompatActivity activity) {

        return getDayCountPref(activity, "s.n.p.v", getDefaultNonPersonalizedAds(activity.remoteConfig));
    }

    // Due when no date was saved yet, the saved date lies in the future, or the cooloff time has passed
    public boolean isDueForRate(BaseAppCompatActivity activity) {

        // isDueForRate compares three things: the saved date, the current time, and the saved date
        // plus the karma ads cooloff, 2592000000 ms (thirty days) by default. With that default, a
        // date saved on the 1st is due again just after the same time on the 31st.
        long cooloff = getKarmaAdsCooloff(activity.remoteConfig);
        DateTime now = new DateTime();
        DateTime time = getLastAdFiveDate(activity);
        return time.isEqual(getEpoch()) || time.isAfter(now) || now.isAfter(time.plus(cooloff));
    }

    /**
     * Increments the counter under key and reports whether the new value is a multiple of
     * interval. A fresh key reads -1 and becomes 0, which is due, so with interval 10 the calls
     * are due on the 1st, 11th, 21st and so on. A maximum or negative stored value restarts at 0.
     * The interval must not be zero.
     */
    public final boolean incrementRunCountAndCheck(BaseAppCompatActivity activity, String key, int interval) {

        int count = getRunCount(activity, key);
        boolean due = true;
        int next;

        if (count >= 0 && count != Integer.MAX_VALUE) {
            next = count + 1;
        } else {
            next = 0;
        }

        putAdRunCount(activity, next, key);
        return next % interval != 0 ? false : due;
    }

    /**
     * The epoch instant in the default time zone. The date getters use its string as their
     * default, and callers compare with isEqual against it to detect an unset date.
     */
    public DateTime getEpoch() {

        return new DateTime(0L);
    }

    /**
     * Reads the remote switch directly; true by default.
     */
    public boolean isKalamFontEnabled(UserSettings settings) {

        return settings.getBoolean(getKalamFontEnabledKey());
    }

    /**
     * 0 when never written; setFreePrashthChinhUsedCount keeps it.
     */
    public int getFreePrashthChinhUsedCount(BaseAppCompatActivity activity) {

        return getDayCountPref(activity, "f.p.c.u.c", 0);
    }

    public String getStringPref(Context context, String key, String defValue) {

        return context.getSharedPreferences("gita", Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * Removes the key with commit and returns whether the write succeeded; readers then get their
     * defaults again.
     */
    public boolean removePref(Context context, String key) {

        return context.getSharedPreferences("gita", Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * Due on the first call and on every tenth after it, following incrementRunCountAndCheck with
     * interval 10 over adhyay.run.count.
     */
    public boolean isAdhyayRunDue(AdhyayActivity activity) {

        return incrementRunCountAndCheck(activity, "adhyay.run.count", 10);
    }

    public int getReminderDefaultHour(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderDefaultHourKey()));
    }

    public Set<String> getStringSetPref(Context context, String key, Set<String> defValues) {

        return context.getSharedPreferences("gita", Context.MODE_PRIVATE).getStringSet(key, defValues);
    }

    /**
     * Resetting to 0 makes the modulo check in isPustakShlokInterstitialAdDue true, and the next
     * showPustakIndexNext restarts the counter at 1.
     */
    public void setPustakShlokAdIndex(PustakShlokActivity a) {

        putAdRunCount(a, 0, "pustakshlok.interstitial.ad.app.run.count");
    }

    /**
     * Same ten-call rhythm as isAdhyayRunDue, counted separately under pustak.run.count.
     */
    public boolean isPustakRunDue(PustakActivity activity) {

        return incrementRunCountAndCheck(activity, "pustak.run.count", 10);
    }

    /**
     * Sets the status bar colour through StatusBarHelper, only from Lollipop. The snackbar
     * callbacks call it with the accent colour when shown and the primary colour when dismissed.
     */
    public void logNotification(BaseAppCompatActivity a, int foreground) {

        if (isKitKatPlusDevice()) {

            StatusBarHelper.setColor(a, foreground);
        }
    }

    public int getPrimaryColor(Context context) {

        return getColorCompat(context, 2131100296);
    }

    /**
     * Resetting to 0 satisfies the modulo in isShlokInterstitialAdDue until showShlokIndexNext
     * moves the counter to 1.
     */
    public void setShlokIndexNext(ShlokActivity a) {

        putAdRunCount(a, 0, "shlok.interstitial.ad.app.run.count");
    }

    /**
     * Shows a two-step prompt at most once ever. The done flag is committed before anything is
     * shown, so declining, accepting or leaving the app all count as done. A yes on the first
     * dialog opens the second, and a yes there opens the URI from a localized label.
     */
    public final void showRateCheckDialog(final BaseAppCompatActivity n) {

        if (!isRateCheckDone(n)) {

            logDebug("Showing rate check dialog 1");

            // Do not show again

            putRateCheckDone(n, true);

            CompatAlertDialog.Builder builder = new CompatAlertDialog.Builder(n, 2131886330);
            builder.setCancelable(false);
            builder.setTitle(localized.getLabel2131820770(n));
            builder.setMessage(localized.getLabel2131820771(n));

            builder.setPositiveButton(localized.getLabel2131820773(n), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    AppHelper.this.logDebug("Showing rate check dialog 2");

                    dialog.dismiss();

                    CompatAlertDialog.Builder builder2 = new CompatAlertDialog.Builder(n, 2131886330);
                    builder2.setCancelable(false);
                    builder2.setTitle(localized.getLabel2131820770(n));
                    builder2.setMessage(localized.getLabel2131820772(n));

                    builder2.setPositiveButton(localized.getLabel2131820773(n), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog2, int which2) {

                            AppHelper.this.logDebug("Clicked yes on rate check dialog 2");

                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(localized.getLabel2131820775(n)));

                            // queryIntentActivities with MATCH_DEFAULT_ONLY checks that some
                            // activity can take the VIEW intent before it is started. When none
                            // can, a toast replaces ActivityNotFoundException.
                            List<ResolveInfo> apps = n.getApplicationContext().getPackageManager()
                                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                            if (apps != null && apps.size() > 0) {
                                n.startActivity(intent);
                            } else {
                                Toast.makeText(n.getApplicationContext(),
                                        "Sorry, no Google Play application found on your device.", Toast.LENGTH_LONG).show();
                            }

                            dialog2.dismiss();
                        }
                    });

                    builder2.setNegativeButton(localized.getLabel2131820774(n), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog2, int which2) {

                            AppHelper.this.logDebug("Clicked no on rate check dialog 2");

                            dialog2.dismiss();
                        }
                    });

                    builder2.show();
                }
            });

            builder.setNegativeButton(localized.getLabel2131820774(n), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    AppHelper.this.logDebug("Clicked no on rate check dialog 1");

                    dialog.dismiss();
                }
            });

            builder.show();
        }
    }

    /**
     * Only the disabled flag and isDueForRate decide; the ad permission checks call this first.
     */
    public boolean canShowAds(BaseAppCompatActivity activity) {

        return !disabled && isDueForRate(activity);
    }

    /**
     * Default reminder minute clamped from the remote long; 0 by default.
     */
    public int getReminderDefaultMinute(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderDefaultMinuteKey()));
    }

    /**
     * The remote Devanagari-digit switch, true by default; it gates every digit swap in this
     * class.
     */
    public boolean isLocalizedLanguage(UserSettings settings) {

        return settings.getBoolean(getKarmaPointsInDevanagariKey());
    }

    /**
     * Computes the ad width in density-independent pixels as the width in pixels divided by
     * density. A view not yet laid out reports width 0, and the screen width is used instead; for
     * example, 1080 px at density 2.75 gives 392 dp.
     */
    public AdSize getAdaptiveAdSize(BaseAppCompatActivity activity, View view) {

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        float viewWidth = view.getWidth();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((viewWidth == 0.0F ? metrics.widthPixels : viewWidth) / density));
    }

    /**
     * Returns defValue when the key is missing or its value cannot be read as a number; doubles
     * and numeric strings are truncated, so "1.9" gives 1.
     */
    public int optInt(JSONObject object, String key, int defValue) {

        return object.optInt(key, defValue);
    }

    public MediaPlayer playSoundForActivityC(BaseAppCompatActivity a, MediaPlayer.OnCompletionListener listener) {

        return isSoundEnabled(a) ? playSound(a, listener, 2131755497) : null;
    }

    /**
     * Formats the localized template with the remote read-verse karma, 3 by default, applies the
     * digit rules of setTextStyled, refreshes the activity and shows the result as a long toast.
     */
    public final void showReadShlokKarmaToast(BaseAppCompatActivity activity, boolean flag, String lang) {

        int points = getReadShlokKarma(activity.remoteConfig);
        String message = String.format(localized.getLabel2131820702(activity), Integer.valueOf(points));

        if (flag && isLocalizedLanguage(activity.remoteConfig)) {

            if (localized.isGjLang(lang)) {
                message = localized.toGujaratiDigits(message);
            } else {
                message = localized.toDevanagariDigits(message);
            }
        }

        activity.refreshData();
        showToast(activity, message);
    }

    public boolean isLoggingDisabled() {

        return !disabled;
    }

    public final Typeface getGotuFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/gotudevanagariregular.ttf");
    }

    /**
     * Fixed value 55, compared by isTestCase and stored by setVersionCode.
     */
    public Integer getMinVersion() {

        return 55;
    }

    /**
     * The subject argument feeds only the chooser title through getTitleWithLang; the mail subject
     * and body come from localized labels. When canSend reports no mail app, a toast says so.
     */
    public void openFeedbackEmail(BaseAppCompatActivity a, String subject) {

        EmailComposer composer = EmailComposer.create(a);
        composer.setSubject(localized.getLabel2131820732(a));
        composer.setBody(localized.getLabel2131820826(a));
        composer.setChooserTitle(localized.getTitleWithLang(a, subject));

        if (!composer.canSend()) {

            showToast(a, "Cannot find any email application to send feedback.");
        }
    }

    public void showNoticeToast(BaseAppCompatActivity activity) {

        Toast.makeText(activity.getApplicationContext(), localized.getLabel2131821100(activity), Toast.LENGTH_LONG).show();
    }

    /**
     * Checks for Lollipop (API 21) or later, the same test as isLollipopOrLater.
     */
    public boolean isKitKatPlusDevice() {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public int getReminderDefaultSecond(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderDefaultSecondKey()));
    }

    /**
     * The generic int reader for the gita file; all run counters, image counters and stored ad
     * choices go through it.
     */
    public final int getDayCountPref(Context a, String key, int defValue) {

        return a.getSharedPreferences("gita", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * Adds the remote read-verse karma once per calendar day and returns whether it did. A
     * never-set date (the epoch) is always due. Otherwise compareDates must report the last award
     * on an earlier local date, so a later time on the same day does not qualify.
     */
    public boolean rewardReadShlokKarma(BaseAppCompatActivity activity, CoordinatorLayout layout, String item, boolean flag, String lang) {

        DateTime now = new DateTime();
        DateTime lastGiven = getLastReadShlokKarmaPointsGivenDate(activity);
        boolean due;

        // Karma points for reading are given at most once a day
        if (!lastGiven.isEqual(getEpoch()) && compareDates(lastGiven, now) != -1) {
            due = false;
        } else {
            due = true;
        }

        if (due) {

            long points = getCurrentKarmaPoints(activity);
            // The old total is passed as the previous value so logKarmaEvent reports only the
            // added points as earned.
            setKarmaPoints(activity, item, points + getReadShlokKarma(activity.remoteConfig), points);
            setLastReadShlokKarmaPointsGivenDate(activity, now);
            showReadShlokKarmaToast(activity, flag, lang);
            activity.refreshData();
        }

        return due;
    }

    /**
     * Checks with resolveActivity before starting the VIEW intent. failed stays true when nothing
     * resolves or when starting throws ActivityNotFoundException, and either way the user gets a
     * toast naming the URL.
     */
    public void openUrl(BaseAppCompatActivity activity, String url) {

        String message = "Cannot find application to open " + url;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        ComponentName name = intent.resolveActivity(activity.getPackageManager());
        boolean failed = true;

        if (name != null) {

            try {

                activity.startActivity(intent);
                failed = false;

            } catch (ActivityNotFoundException e) {

                logInfo(message);
                logDebug(localized.getLabel2131820758(activity));
                logException(e);
            }
        }

        if (failed) {

            logDebug(localized.getLabel2131820758(activity));
            showToast(activity, message);
        }
    }

    /**
     * Requests the in-app review flow when canShowInAppReview allows it, after logging the
     * analytics event and saving the prompt time.
     */
    public void showInAppReview(BaseAppCompatActivity activity) {

        if (canShowInAppReview(activity)) {

            logDebug("Can show GIA Review Dialog");
            logEventAnalytics(activity.analytics);
            // Saved before the flow is requested, so the cooloff restarts even if the request then
            // fails.
            putLastReviewDate(activity);

            ReviewClient client = ReviewClientFactory.create(activity);
            ReviewTask<ReviewInfo> task = client.requestReviewFlow();
            // The completion listener gets this helper, the activity and the same client; a
            // failure is only logged.
            task.addOnCompleteListener(new ReviewFlowListener(this, activity, client));
            task.addOnFailureListener(new ReviewFailureListener() {

                @Override
                public void onFailure(Exception e) {

                    AppHelper.this.logDebug("GIARD requestReviewFlow onFailure");
                }
            });

        } else {

            logDebug("Cannot show GIA Review Dialog");
        }
    }

    /**
     * Needs Lollipop or later and the remote switch. Then either the run count must be a multiple
     * of the remote minimum (7 by default) or the cooloff must be over; for example, run 14
     * qualifies whatever the cooloff.
     */
    public final boolean canShowInAppReview(BaseAppCompatActivity activity) {

        int runCount = getAppRunCount(activity);
        logDebug("GIARD run count " + runCount);
        // Evaluated before the other conditions, so its side effect of recording a first review
        // time happens on every call.
        boolean cooloffOver = isInAppReviewCooloffOver(activity);
        return isLollipopOrLater() && isInAppReviewEnabled(activity.remoteConfig)
                && (runCount % getInAppReviewMinRunCount(activity.remoteConfig) == 0 || cooloffOver);
    }

    public int getActivityInteger(BaseAppCompatActivity activity, int resId) {

        return activity.getResources().getInteger(resId);
    }

    public boolean isEulaAccepted(Context a) {

        return getBoolPref(a, "eula.accepted", false);
    }

    /**
     * Thin wrapper over putIntPref with the key last; the interstitial counters all pass through
     * it.
     */
    public final boolean putAdRunCount(BaseAppCompatActivity a, int count, String key) {

        return putIntPref(a, key, count);
    }

    /**
     * Does nothing when either argument is null. The message label comes from the activity's
     * settings object, not the localized field, and the snackbar stays 7000 ms.
     */
    public void showSnackbarAdhyay(BaseAppCompatActivity a, CoordinatorLayout layout) {

        if (a != null && layout != null) {

            Snackbar snackbar = Snackbar.make(layout, a.settings.getLabel2131820861(a), -1);
            // The explicit 7000 ms duration replaces the length given to make.
            snackbar.setDuration(7000);
            snackbar.addCallback(new Snackbar.Callback() {

                @Override
                public void onDismissed(Snackbar bar, int event) {

                    super.onDismissed(bar, event);
                    AppHelper helper = AppHelper.this;
                    helper.logNotification(a, helper.getPrimaryColor(a));
                }

                @Override
                public void onShown(Snackbar bar) {

                    super.onShown(bar);
                    AppHelper helper = AppHelper.this;
                    helper.logNotification(a, helper.getAccentColorRes(a));
                }
            });

            SnackbarStyler.apply(snackbar, a);
            snackbar.show();
        }
    }

    /**
     * Cancels the notification with this id, and skips silently when no NotificationManager could
     * be obtained.
     */
    public void cancelNotification(ShlokActivity a, int nid) {

        NotificationManager notificationManager = getNotificationManagerSafe(a);

        if (notificationManager != null) {

            notificationManager.cancel(nid);
        }
    }

    public int getReminderHour(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderHourKey()));
    }

    /**
     * Read as a double; 10000.0 by default.
     */
    public double getLionAnimDuration(UserSettings settings) {

        return settings.getDouble(getLionAnimDurationKey());
    }

    public boolean isReminderNotificationEnabled(UserSettings settings) {

        return settings.getBoolean(getReminderNotificationEnabledKey());
    }

    /**
     * Starts at 1 when the stored count is unset (-1) or below 1, and wraps from the maximum int
     * back to 1. Returns the new count, or -1 when the commit failed.
     */
    public int incrementAppRunCount(BaseAppCompatActivity activity) {

        int count = getAppRunCount(activity);
        int next = 1;

        if (count >= 1 && count != Integer.MAX_VALUE) {
            next = 1 + count;
        }

        if (setAppRunCount(activity, next)) {
            return next;
        }
        return -1;
    }

    public boolean setEulaAccepted(StartActivity activity, boolean accepted) {

        return putBoolPref(activity, "eula.accepted", accepted);
    }

    /**
     * Shows a 4000 ms hint and opens the given position once it disappears.
     */
    public void showAdhyaySnackbar(AdhyayActivity a, CoordinatorLayout layout, int[] pos) {

        Snackbar snackbar = Snackbar.make(layout, localized.getLabel2131820882(a), -1);
        snackbar.setDuration(4000);
        snackbar.addCallback(new Snackbar.Callback() {

            @Override
            public void onDismissed(Snackbar bar, int event) {

                super.onDismissed(bar, event);
                AppHelper helper = AppHelper.this;
                helper.logNotification(a, helper.getPrimaryColor(a));
                // The screen opens on every dismissal, whether by timeout, swipe or replacement,
                // so the hint always leads to the verse.
                a.openLastReadShlok(pos);
            }

            @Override
            public void onShown(Snackbar bar) {

                super.onShown(bar);
                AppHelper helper = AppHelper.this;
                helper.logNotification(a, helper.getAccentColorRes(a));
            }
        });

        SnackbarStyler.apply(snackbar, a);
        snackbar.show();
    }

    public MediaPlayer playStartSound(BaseAppCompatActivity a, MediaPlayer.OnCompletionListener listener) {

        return isSoundEnabled(a) ? playSound(a, listener, 2131755495) : null;
    }

    /**
     * Defaults to getDefaultNotificationEnabled, which returns true, until setNotificationEnabled
     * stores a value.
     */
    public boolean isNotificationEnabled(Context context) {

        return getBoolPref(context, "i.d.s.r.n.e.b.u.b", getDefaultNotificationEnabled());
    }

    /**
     * Same counting rule as incrementAppRunCount, over lang.run.count.
     */
    public int incrementLangRunCount(BaseAppCompatActivity activity) {

        int count = getLangRunCount(activity);
        int next = 1;

        if (count >= 1 && count != Integer.MAX_VALUE) {
            next = 1 + count;
        }

        if (setLangRunCount(activity, next)) {
            return next;
        }
        return -1;
    }

    public boolean setAppRunCount(BaseAppCompatActivity activity, int count) {

        return putIntPref(activity, "app.run.count", count);
    }

    /**
     * Book version of showAdhyaySnackbar: after 4000 ms or any other dismissal it calls
     * onLastReadFabClick with the given position.
     */
    public void showPustakSnackbar(PustakActivity a, CoordinatorLayout layout, int[] pos) {

        Snackbar snackbar = Snackbar.make(layout, localized.getLabel2131820883(a), -1);
        snackbar.setDuration(4000);
        snackbar.addCallback(new Snackbar.Callback() {

            @Override
            public void onDismissed(Snackbar bar, int event) {

                super.onDismissed(bar, event);
                AppHelper helper = AppHelper.this;
                helper.logNotification(a, helper.getPrimaryColor(a));
                a.onLastReadFabClick(pos);
            }

            @Override
            public void onShown(Snackbar bar) {

                super.onShown(bar);
                AppHelper helper = AppHelper.this;
                helper.logNotification(a, helper.getAccentColorRes(a));
            }
        });

        SnackbarStyler.apply(snackbar, a);
        snackbar.show();
    }

    /**
     * Returns true only for result 0. For any other result it logs the code, and when the error is
     * user-resolvable and flag is true, it may show the checker's error dialog and then the
     * settings snackbar.
     */
    public boolean checkPlayServices(BaseAppCompatActivity a, boolean flag, CoordinatorLayout layout) {

        PlayServicesChecker availability = PlayServicesChecker.getInstance();
        int result = availability.isGooglePlayServicesAvailable(a);

        if (result != 0) {

            logDebug("GPS check failed result code " + result);
            logDebugTag("ActivityHelper:CheckGooglePlayServices GPS check failed result code " + result);

            if (availability.isUserResolvableError(result) && flag) {

                // Result code 9 skips the error dialog, and only the snackbar below is shown.
                if (result != 9) {

                    logDebug("Show GPS error dialog");

                    Dialog dialog = availability.getErrorDialog(a, result, 9000, new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {

                            AppHelper.this.logDebugTag("ActivityHelper:CheckGooglePlayServices GPS error dialog was canceled");
                        }
                    });

                    // getErrorDialog may return null, and then only the snackbar is shown.
                    if (dialog != null) {

                        dialog.show();
                    }
                }

                logDebug("Show GPS error snackbar");

                showSnackbarAdhyay(a, layout);
            }

            return false;
        }

        logDebug("GPS check passed result code " + result);
        logDebugTag("ActivityHelper:CheckGooglePlayServices GPS check passed result code " + result);

        return true;
    }

    public int getReminderMinute(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderMinuteKey()));
    }

    public int getMaxFlowersOnEmit(UserSettings settings) {

        return clampToInt(settings.getLong(getMaxFlowersOnEmitKey()));
    }

    public boolean isReminderMessageEnabled(UserSettings settings) {

        return settings.getBoolean(getReminderMessageEnabledKey());
    }

    public boolean isNativeAdAllowed(BaseAppCompatActivity activity) {

        canShowAds(activity);
        return false;
    }

    public boolean setGooglePlayFeaturesEnabled(BaseAppCompatActivity activity, boolean enabledFlag) {

        return putBoolPref(activity, "enable.google.play.features", enabledFlag);
    }

    public void showToast(BaseAppCompatActivity activity, String message) {

        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Compares only calendar dates, each in its own DateTime's zone, and returns -1, 0 or 1;
     * rewardReadShlokKarma tests for -1, meaning the first date is an earlier day.
     */
    public int compareDates(DateTime first, DateTime second) {

        return first.toLocalDate().compareTo(second.toLocalDate());
    }

    /**
     * Defaults to true, so sounds play and the legacy channel gets the app sound until
     * setSoundEnabled stores false.
     */
    public boolean isSoundEnabled(Context a) {

        return getBoolPref(a, "i.d.e", true);
    }

    public boolean isRewardedAdAllowed(BaseAppCompatActivity activity) {

        canShowAds(activity);
        return false;
    }

    public boolean putBoolPref(Context context, String key, boolean value) {

        return context.getSharedPreferences("gita", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * Shows the caller's message for 7000 ms, with the status bar in the accent colour while
     * visible and back to the primary colour after.
     */
    public void showPersonalizedSnackbar(BaseAppCompatActivity a, CoordinatorLayout layout, String message) {

        Snackbar snackbar = Snackbar.make(layout, message, -1);
        snackbar.setDuration(7000);
        snackbar.addCallback(new Snackbar.Callback() {

            @Override
            public void onDismissed(Snackbar bar, int event) {

                super.onDismissed(bar, event);
                AppHelper helper = AppHelper.this;
                helper.logNotification(a, helper.getPrimaryColor(a));
            }

            @Override
            public void onShown(Snackbar bar) {

                super.onShown(bar);
                AppHelper helper = AppHelper.this;
                helper.logNotification(a, helper.getAccentColorRes(a));
            }
        });

        SnackbarStyler.apply(snackbar, a);
        snackbar.show();
    }

    /**
     * Returns value limited to the range min to max; for example clamp(12, 0, 10) is 10. When min
     * is above max the result is max.
     */
    public int clamp(int value, int min, int max) {

        return Math.min(Math.max(value, min), max);
    }

    public int getReminderSecond(UserSettings settings) {

        return clampToInt(settings.getLong(getReminderSecondKey()));
    }

    public int getMaxFlowersOnTouch(UserSettings settings) {

        return clampToInt(settings.getLong(getMaxFlowersOnTouchKey()));
    }

    public boolean isHarigitaAvailable(UserSettings settings) {

        return isHarigitaEnabled(settings);
    }

    public boolean isVerboseLogging() {

        if (isLoggingEnabled()) {}
        return false;
    }

    /**
     * Stores a new karma total. A negative total becomes 0. A positive remote maximum caps it,
     * while a maximum of 0 or below, -1 by default, leaves it uncapped. With a maximum of 100, 120
     * is stored as 100 and 50 as 50. The local named max holds the value finally stored and
     * logged.
     */
    public boolean setKarmaPoints(BaseAppCompatActivity activity, String item, long points, long previous) {

        if (points < 0L) {
            points = 0L;
        }

        long max = getMaxKarma(activity.remoteConfig);

        if (max <= 0L || points <= max) {
            max = points;
        }

        logDebugTag("ActivityHelper::SetCurrentKarmaPoints newCurrentKarmaPoints = " + max);
        // The stored value, not the requested one, is compared with previous, so a capped total
        // reports only the points that actually changed.
        logKarmaEvent(activity.analytics, activity.remoteConfig, item, max, previous);
        return putLongPref(activity, "c.k.p.i", max);
    }

    /**
     * Shows a fixed localized message as a 7000 ms snackbar with the same colour handling as
     * showPersonalizedSnackbar.
     */
    public void showPersonalizedToast(BaseAppCompatActivity a, CoordinatorLayout layout) {

        Snackbar snackbar = Snackbar.make(layout, localized.getLabel2131820620(a), -1);
        snackbar.setDuration(7000);
        snackbar.addCallback(new Snackbar.Callback() {

            @Override
            public void onDismissed(Snackbar bar, int event) {

                super.onDismissed(bar, event);
                AppHelper helper = AppHelper.this;
                helper.logNotification(a, helper.getPrimaryColor(a));
            }

            @Override
            public void onShown(Snackbar bar) {

                super.onShown(bar);
                AppHelper helper = AppHelper.this;
                helper.logNotification(a, helper.getAccentColorRes(a));
            }
        });

        SnackbarStyler.apply(snackbar, a);
        snackbar.show();
    }

    public String intToString(int value) {

        return Integer.toString(value);
    }

    /**
     * False until setFreeKarmaPointsCheckMessageShown stores true.
     */
    public boolean isFreeKarmaPointsCheckMessageShown(BaseAppCompatActivity activity) {

        return getBoolPref(activity, "i.f.k.p.c.m.s.d", false);
    }

    /**
     * Returns the canShowAds result directly.
     */
    public boolean isAdhyayAdAllowed(BaseAppCompatActivity activity) {

        return canShowAds(activity);
    }

    public boolean setReminderConfigVersion(Context context, int version) {

        return putIntPref(context, "c.r.n.t.g.as.c.v", version);
    }

    /**
     * When the stored version code is below 55, stores 55 and shows the version dialog, unless the
     * activity is finishing or no dialog was given. The code is stored before showing, so the
     * dialog appears once per stored-version upgrade.
     */
    public void setPersonalizedState(BaseAppCompatActivity a, VersionInfoDialog d) {

        if (isTestCase(a)) {

            setVersionCode(a);

            if (!a.isFinishing() && d != null) {

                d.show(a.getSupportFragmentManager(), "versioninfo");
            }
        }
    }

    /**
     * Reads the remote switch; true by default. isRequestLocationInEeaOrUnknown uses it while no
     * choice is stored.
     */
    public boolean isRequestLocationInEeaDefault(UserSettings settings) {

        return settings.getBoolean(getRequestLocationInEeaDefaultKey());
    }

    /**
     * Remote long clamped to int; 1 by default.
     */
    public int getMaxFreeFlowers(UserSettings settings) {

        return clampToInt(settings.getLong(getMaxFreeFlowersKey()));
    }

    public boolean isKarmaPointsDefaultsSet(BaseAppCompatActivity activity) {

        return getBoolPref(activity, "i.k.p.s.d.b", false);
    }

    public boolean areLangAdsAllowed() {

        return isLoggingDisabled();
    }

    /**
     * Stores the time as DateTime's ISO string, which getDateOrNow parses back; a null time stores
     * the current moment.
     */
    public final boolean putDatePref(BaseAppCompatActivity activity, String key, DateTime time) {

        return putStringPref(activity, key, (time == null ? new DateTime() : time).toString());
    }

    /**
     * Builds the animator on the activity with the drawable and the values 100 and 2000, then
     * hands it to applyPetalAnimation.
     */
    public void setAdPetal(BaseAppCompatActivity a, int drawableId, View view) {

        Drawable shape = getDrawableRes(a, drawableId);
        applyPetalAnimation(new PetalAnimator(a, 100, shape, 2000L), view);
    }

    /**
     * Reads the string's bytes in the platform's default charset as a big-endian two's-complement
     * number.
     */
    public final BigInteger toBigInteger(String s) {

        return new BigInteger(s.getBytes());
    }

    public boolean isLastReadAdhyayShlokSavedB(BaseAppCompatActivity activity) {

        return getBoolPref(activity, "is.last.read.adhyayshlok.saved", false);
    }

    public boolean isLangAdAllowed(BaseAppCompatActivity activity) {

        return canShowAds(activity);
    }

    public final boolean putDebugFlag(BaseAppCompatActivity activity, boolean flag) {

        return putBoolPref(activity, "debug.a", flag);
    }

    /**
     * Same as setAdPetal, but the animator is built on the given view group instead of the
     * activity.
     */
    public void setPetalAnimationGroup(BaseAppCompatActivity a, ViewGroup group, int drawableId, View view) {

        Drawable shape = getDrawableRes(a, drawableId);
        applyPetalAnimation(new PetalAnimator(group, 100, shape, 2000L), view);
    }

    /**
     * Keeps the low 32 bits of toBigInteger's result; "A" gives 65 and "AB" gives 0x4142, which is
     * 16706.
     */
    public int stringToInt(String s) {

        return toBigInteger(s).intValue();
    }

    /**
     * Remote long clamped to int; 1 by default.
     */
    public int getDefaultNonPersonalizedAds(UserSettings settings) {

        return clampToInt(settings.getLong(getDefaultNonPersonalizedAdsKey()));
    }

    /**
     * Remote long clamped to int; 3 by default.
     */
    public int getMaxFreePrashthChinh(UserSettings settings) {

        return clampToInt(settings.getLong(getMaxFreePrashthChinhKey()));
    }

    public boolean isLastReadPustakShlokSavedB(BaseAppCompatActivity activity) {

        return getBoolPref(activity, "is.last.read.pustakshlok.saved", false);
    }

    public boolean areStartAdsAllowed() {

        return isLoggingDisabled();
    }

    /**
     * Stores the message JSON that checkPendingFcm later parses. handleFcmV1 passes an empty
     * string to clear it, which checkPendingFcm then skips.
     */
    public boolean saveFcmBundle(Context context, String json) {

        return putStringPref(context, "fcm.data.key.values.json.str", json);
    }

    /**
     * Creates a new player for the resource and starts it at once. The listener is attached only
     * when it is not null, and the player is never released here, so the caller owns it.
     */
    public MediaPlayer playSound(BaseAppCompatActivity a, MediaPlayer.OnCompletionListener listener, int resId) {

        MediaPlayer mediaPlayer = MediaPlayer.create(a, resId);

        if (listener != null) {

            mediaPlayer.setOnCompletionListener(listener);
        }

        mediaPlayer.start();

        return mediaPlayer;
    }

    /**
     * Records the throwable with CrashReporter whenever isCrashReportingEnabled holds, which is
     * always, since it returns true.
     */
    public void logException(Throwable e) {

        if (isCrashReportingEnabled()) {

            CrashReporter.getInstance().recordException(e);
        }
    }

    public boolean isPrashthChinhKarmaPointsCheckMessageShown(BaseAppCompatActivity activity) {

        return getBoolPref(activity, "i.p.c.k.p.c.m.s.d", false);
    }

    public boolean setFreeFlowersUsedCount(BaseAppCompatActivity activity, int count) {

        return putIntPref(activity, "f.f.u.c", count);
    }

    /**
     * Flips the stored debug.a flag by reading it and writing its opposite with commit.
     */
    public void toggleDebug(BaseAppCompatActivity a) {

        putDebugFlag(a, !isDebugPref(a));
    }

    /**
     * The logging names the screens, dialogs, receivers and the database call: breadcrumbs and
     * events go to logDebug, warnings to logInfo, errors to logErrorWithMessage and logException.
     */
    public void log(String message) {
        logDebug(message);
    }

    public void logEvent(String message) {
        logDebug(message);
    }

    public void logRemote(String message) {
        logDebug(message);
    }

    public void logStatus(String message) {
        logDebug(message);
    }

    public void logTrace(String message) {
        logDebug(message);
    }

    public void trackEvent(String message) {
        logDebug(message);
    }

    public void recordLog(String message) {
        logDebug(message);
    }

    public void logWarning(String message) {
        logInfo(message);
    }

    public void logError(String message) {
        logInfo(message);
    }

    public void logError(String message, Throwable t) {
        logErrorWithMessage(message, t);
    }

    public void recordException(Throwable e) {
        logException(e);
    }

    /**
     * Sends the message to CrashReporter as a log line. The wrappers above end here or in logInfo,
     * so this is the path every breadcrumb takes.
     */
    public void logDebug(String message) {

        if (isCrashReportingEnabled()) {

            CrashReporter.getInstance().log(message);
        }
    }

    /**
     * Remote long clamped to int; 11 by default. setDefaultsForActivity uses it as the first karma
     * total.
     */
    public int getDefaultKarma(UserSettings settings) {

        return clampToInt(settings.getLong(getDefaultStartKarmaKey()));
    }

    /**
     * Read without clamping; 0 or below means uncapped to setKarmaPoints.
     */
    public long getMaxKarma(UserSettings settings) {

        return settings.getLong(getMaxKarmaKey());
    }

    public boolean isRateCheckDone(BaseAppCompatActivity a) {

        return getBoolPref(a, "rate.check.done", false);
    }

    public boolean setFreePrashthChinhUsedCount(BaseAppCompatActivity activity, int count) {

        return putIntPref(activity, "f.p.c.u.c", count);
    }

    /**
     * Turns zero-based indexes into a one-based id, so id 0 and set 2 become "p1s3", and logs it
     * as "select_content".
     */
    public void logPlayerEvent(FirebaseAnalytics firebaseAnalytics, int id, int set, String categoryOrSource, String lang) {

        String itemId = "p" + (id + 1) + "s" + (set + 1);

        if (isAnalyticsEnabled()) {

            Bundle params = new Bundle();
            params.putString("content_type", lang);
            params.putString("item_id", itemId);
            params.putString("source", categoryOrSource);
            logAnalyticsEvent(firebaseAnalytics, "select_content", params);
        }
    }

    /**
     * Creates, from Android O, a high-importance channel with lights, vibration and the primary
     * colour. Its sound is the app's own when the sound preference is on, and the system
     * notification sound otherwise.
     */
    public final void createLegacyChannel(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String id = localized.getLabel2131820698(context);
            String name = localized.getLabel2131820699(context);
            NotificationManager notificationManager = getNotificationManagerSafe(context);
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

            mChannel.setDescription(localized.getLabel2131820697(context));
            mChannel.enableLights(true);
            mChannel.setLightColor(getPrimaryColor(context));
            mChannel.enableVibration(true);

            // Android keeps the sound and importance of a channel that already exists, so changing
            // the sound preference after the first creation does not change this channel's sound.
            if (INSTANCE.isSoundEnabled(context)) {

                mChannel.setSound(getNotificationSoundUri(context), new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build());

            } else {

                mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }

            if (notificationManager != null) {

                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    /**
     * The stored choice wins; while none is stored, the remote default, true by default, is
     * returned.
     */
    public boolean isRequestLocationInEeaOrUnknown(BaseAppCompatActivity activity) {

        return getBoolPref(activity, "i.r.l.i.e.o.u", isRequestLocationInEeaDefault(activity.remoteConfig));
    }

    public boolean isKitKatOrLater() {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Writes with commit, like the other put helpers, and returns whether the write succeeded.
     */
    public final boolean putIntPref(Context context, String key, int value) {

        return context.getSharedPreferences("gita", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * Logs the reminder event with the count twice, as an int parameter and as the long "value"
     * parameter, both taken from the same argument.
     */
    public void logSettingsEvent(FirebaseAnalytics firebaseAnalytics, boolean enabledFlag, boolean sent, int count) {

        Bundle params = new Bundle();
        params.putBoolean("notification_enabled", enabledFlag);
        params.putBoolean("notification_sent", sent);
        params.putInt("adhyay_shlok_count", count);
        params.putLong("value", count);
        logAnalyticsEvent(firebaseAnalytics, "daily_reminder_notification", params);
    }

    /**
     * Same as createLegacyChannel but sets no sound, so the channel keeps the system default.
     */
    public final void createReminderChannel(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String id = localized.getLabel2131820763(context);
            String name = localized.getLabel2131820764(context);
            NotificationManager notificationManager = getNotificationManagerSafe(context);
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

            mChannel.setDescription(localized.getLabel2131820762(context));
            mChannel.enableLights(true);
            mChannel.setLightColor(getPrimaryColor(context));
            mChannel.enableVibration(true);

            if (notificationManager != null) {

                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    public int getEarnInviteKarma(UserSettings settings) {

        return clampToInt(settings.getLong(getEarnInviteKarmaKey()));
    }

    /**
     * Remote long clamped to int; 3 by default. It is the cap in showPustakIndexNext and the
     * divisor in isPustakShlokInterstitialAdDue, so it must not be zero.
     */
    public final int getPustakMinCount(UserSettings settings) {

        return clampToInt(settings.getLong(getPustakShlokInterstitialMinCountKey()));
    }

    public final Typeface getKalamFont(AssetManager manager) {

        return Typeface.createFromAsset(manager, "fonts/kalamdevanagaribold.ttf");
    }

    public final boolean isDebugPref(BaseAppCompatActivity activity) {

        return getBoolPref(activity, "debug.a", false);
    }

    public boolean setNotificationEnabled(PreferenceActivity activity, boolean enabledFlag) {

        return putBoolPref(activity, "i.d.s.r.n.e.b.u.b", enabledFlag);
    }

    /**
     * Single gate for analytics events; isAnalyticsEnabled returns true, so each event reaches
     * FirebaseAnalytics.logEvent.
     */
    public final void logAnalyticsEvent(FirebaseAnalytics analytics, String eventKey, Bundle bundle) {

        if (isAnalyticsEnabled()) {

            analytics.logEvent(eventKey, bundle);
        }
    }

    /**
     * Starts a remote fetch-and-activate and logs the outcome. A successful task with true means
     * new values were activated, and false means nothing new was applied.
     */
    public void logPreferenceEvent(BaseAppCompatActivity a, UserSettings settings) {

        settings.fetchAndActivate().addOnCompleteListener(a, new TaskListener<Boolean>() {

            @Override
            public void onComplete(ResultTask<Boolean> task) {

                if (task.isSuccessful()) {

                    AppHelper.getSharedInstance().logDebugTag("ActivityHelper::CreateFirebaseRemoteConfigFetchAndActivateOnCompleteListener Fetch and activate succeeded");

                    if (task.getResult().booleanValue()) {

                        AppHelper.getSharedInstance().logDebugTag("ActivityHelper::CreateFirebaseRemoteConfigFetchAndActivateOnCompleteListener Remote fetched config params updated");

                    } else {

                        AppHelper.getSharedInstance().logDebugTag("ActivityHelper::CreateFirebaseRemoteConfigFetchAndActivateOnCompleteListener Remote config params not fetched from backend and local fetched configs have already been activated");
                    }

                } else {

                    AppHelper.getSharedInstance().logDebugTag("ActivityHelper::CreateFirebaseRemoteConfigFetchAndActivateOnCompleteListener Fetch and activate failed");
                }
            }
        });
    }

    /**
     * -1 before incrementLangRunCount first stores a value.
     */
    public int getLangRunCount(BaseAppCompatActivity activity) {

        return getDayCountPref(activity, "lang.run.count", -1);
    }

    public boolean isShlokAdAllowed(BaseAppCompatActivity activity) {

        canShowAds(activity);
        return false;
    }

    public boolean setSoundEnabled(PreferenceActivity activity, boolean enabledFlag) {

        return putBoolPref(activity, "i.d.e", enabledFlag);
    }

    public void logEventAnalytics(FirebaseAnalytics firebaseAnalytics) {

        logAnalyticsEvent(firebaseAnalytics, "google_in_app_review", new Bundle());
    }

    /**
     * From Android O, creates both notification channels; the two create methods repeat the same
     * API check.
     */
    public void initAppHelperCheck(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createReminderChannel(context);
            createLegacyChannel(context);
        }
    }

    /**
     * Remote long clamped to int; 3 by default.
     */
    public int getReadShlokKarma(UserSettings settings) {

        return clampToInt(settings.getLong(getReadShlokKarmaKey()));
    }

    public DateTime getLastFreeKarmaPointsDate(BaseAppCompatActivity activity) {

        return getDateOrNow(activity, "l.f.k.p.c.d", getEpoch().toString());
    }

    public boolean isPustakAdAllowed(BaseAppCompatActivity activity) {

        canShowAds(activity);
        return false;
    }

    /**
     * Set to false by handleFcmV1 after showing a message, and read by checkPendingFcm.
     */
    public boolean setFcmDataAvailable(Context context, boolean available) {

        return putBoolPref(context, "is.fcm.data.available", available);
    }

    /**
     * Logs the difference as earned when the total rose and as spent otherwise, so an unchanged
     * total logs a spend of 0. For example, 14 after 11 logs 3 earned.
     */
    public void logKarmaEvent(FirebaseAnalytics analytics, UserSettings settings, String item, long karma, long karmaBackup) {

        String currencyName = getKarmaCurrencyName(settings);

        if (karma > karmaBackup) {
            logEarnEvent(analytics, item, currencyName, karma - karmaBackup);
        } else {
            logSpendEvent(analytics, item, currencyName, karmaBackup - karma);
        }
    }

    /**
     * Returns the decrypted text, or null after logging when the key or the decryption fails;
     * callers must handle null.
     */
    public String decryptFcm(String base, String key) {

        logDebug("Dec FCM");

        String value = null;

        try {

            Cipher.Key keyToUse = Cipher.createKey(key);
            value = Cipher.decrypt(new Cipher.Input(base), keyToUse);

        } catch (GeneralSecurityException e) {

            logErrorWithMessage("DecryptEncryptedFCMDataKeyValuesJSONStr GeneralSecurityException", e);
            logException(e);

        } catch (UnsupportedEncodingException e) {

            logErrorWithMessage("DecryptEncryptedFCMDataKeyValuesJSONStr UnsupportedEncodingException", e);
            logException(e);
        }

        return value;
    }

    /**
     * Milliseconds; 60000, one minute, by default.
     */
    public long getQuickRewardedVideoCooloff(UserSettings settings) {

        return settings.getLong(getQuickRewardedVideoCooloffKey());
    }

    /**
     * Returns the saved review prompt time in milliseconds, or the caller's default when none is
     * saved.
     */
    public final long getLastReviewDate(BaseAppCompatActivity activity, long defValue) {

        return getLongPref(activity, "l.g.i.a.r.d.c.d.i.m.l", defValue);
    }

    public boolean setFreeKarmaPointsCheckMessageShown(BaseAppCompatActivity activity, boolean shown) {

        return putBoolPref(activity, "i.f.k.p.c.m.s.d", shown);
    }

    /**
     * The point value is sent as a double under "value", together with the item and currency
     * names, as an earn_virtual_currency event.
     */
    public final void logEarnEvent(FirebaseAnalytics analytics, String itemName, String karmaCurrency, double pointValue) {

        Bundle params = new Bundle();
        params.putString("item_name", itemName);
        params.putString("virtual_currency_name", karmaCurrency);
        params.putDouble("value", pointValue);
        logAnalyticsEvent(analytics, "earn_virtual_currency", params);
    }

    /**
     * Reports whether the key exists in the gita file, whatever type it was stored with.
     */
    public boolean hasPref(Context context, String key) {

        return context.getSharedPreferences("gita", Context.MODE_PRIVATE).contains(key);
    }

    public long getRewardedVideoCooloff(UserSettings settings) {

        return settings.getLong(getRewardedVideoCooloffKey());
    }

    public long getLastPustakShlokInterstitialAdShownDate(PustakShlokActivity activity) {

        return getLongPref(activity, "last.pustakshlok.interstitial.ad.shown.date", 0L);
    }

    /**
     * Needs KitKat or later and the stored switch, which is false until
     * setGooglePlayFeaturesEnabled stores true.
     */
    public boolean isPlayFeaturesAvailable(BaseAppCompatActivity activity) {

        return isKitKatOrLater() && isGooglePlayFeaturesEnabled(activity);
    }

    public boolean setKarmaPointsDefaultsSet(BaseAppCompatActivity activity, boolean done) {

        return putBoolPref(activity, "i.k.p.s.d.b", done);
    }

    public final void logSpendEvent(FirebaseAnalytics analytics, String itemName, String karmaCurrency, double pointValue) {

        Bundle params = new Bundle();
        params.putString("item_name", itemName);
        params.putString("virtual_currency_name", karmaCurrency);
        params.putDouble("value", pointValue);
        logAnalyticsEvent(analytics, "spend_virtual_currency", params);
    }

    // Turns "adhyay_<n>" and "shlok_<m>" into "a<n>s<m>"
    public final String buildAdhyayItemId(String screen, String shlok) {

        // 7 is the length of "adhyay_" and 6 that of "shlok_", so "adhyay_2" and "shlok_47" give
        // "a2s47".
        String adhyay = screen.substring(7);
        return "a" + adhyay + "s" + shlok.substring(6);
    }

    /**
     * Remote long clamped to int; 7 by default. It is the divisor in checkRateDialog, so it must
     * not be zero.
     */
    public final int getRateRunCounterMax(UserSettings settings) {

        return clampToInt(settings.getLong(getRateCheckMinCountKey()));
    }

    public DateTime getLastQuickRewardedVideoAdShownDate(BaseAppCompatActivity activity) {

        return getDateOrNow(activity, "l.q.r.v.a.s.d", getEpoch().toString());
    }

    public final boolean setLastReadAdhyayShlokSaved(BaseAppCompatActivity activity, boolean saved) {

        return putBoolPref(activity, "is.last.read.adhyayshlok.saved", saved);
    }

    /**
     * Same one-based id as logPlayerEvent, so id 1 and shlok 4 become "p2s5".
     */
    public void logShareEventB(FirebaseAnalytics firebaseAnalytics, int id, int shlok, String source, String lang) {

        String item = "p" + (id + 1) + "s" + (shlok + 1);

        if (isAnalyticsEnabled()) {

            Bundle params = new Bundle();
            params.putString("content_type", lang);
            params.putString("item_id", item);
            params.putString("source", source);
            logAnalyticsEvent(firebaseAnalytics, "select_content", params);
        }
    }

    /**
     * Returns null for a null or empty string, and otherwise a new map of every top-level key with
     * its value as text.
     */
    public ConcurrentHashMap<String, String> parseFcmMap(String fcmHashMapJSON) {

        logDebug("Create FCM HM");

        ConcurrentHashMap<String, String> messageData;

        if (fcmHashMapJSON != null && fcmHashMapJSON.length() > 0) {

            messageData = new ConcurrentHashMap<>();

            try {

                JSONObject jsonObj = new JSONObject(fcmHashMapJSON);
                Iterator<String> keys = jsonObj.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // On a JSONException the map keeps the keys copied so far, so a broken
                    // document yields an empty or partial map rather than null.
                    messageData.put(key, jsonObj.getString(key));
                }

            } catch (JSONException e) {

                logErrorWithMessage("ExtractFCMDataKeyValuesJSONToConcurrentHashMap JSONException", e);
                logException(e);
            }

        } else {

            messageData = null;
        }

        return messageData;
    }

    public int getRewardedVideoKarma(UserSettings settings) {

        return clampToInt(settings.getLong(getRewardedVideoKarmaKey()));
    }

    /**
     * Empty when nothing has been saved, which showCoverShlokLayout treats as "keep the default
     * position".
     */
    public String getLastReadAdhyayShlokValue(BaseAppCompatActivity activity) {

        return getStringPref(activity, "last.read.adhyayshlok.value", "");
    }

    public final boolean isLollipopOrLater() {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public final boolean setLastReadPustakShlokSaved(BaseAppCompatActivity activity, boolean saved) {

        return putBoolPref(activity, "is.last.read.pustakshlok.saved", saved);
    }

    /**
     * Uses the chapter-style prefix "a", so id 0 and shlok 0 become "a1s1".
     */
    public void logDetailsEvent(FirebaseAnalytics firebaseAnalytics, int id, int shlok, String medium, String lang) {

        String title = "a" + (id + 1) + "s" + (shlok + 1);

        if (isAnalyticsEnabled()) {

            Bundle bundle = new Bundle();
            bundle.putString("content_type", lang);
            bundle.putString("item_id", title);
            bundle.putString("source", medium);
            logAnalyticsEvent(firebaseAnalytics, "select_content", bundle);
        }
    }

    // Turns "pustak_<n>" and "shlok_<m>" into "p<n>s<m>"
    public final String buildPustakItemId(String screen, String shlok) {

        // "pustak_" is also 7 characters long, so "pustak_3" and "shlok_9" give "p3s9".
        String pustak = screen.substring(7);
        return "p" + pustak + "s" + shlok.substring(6);
    }

    public String getLastReadPustakShlokValue(BaseAppCompatActivity activity) {

        return getStringPref(activity, "last.read.pustakshlok.value", "");
    }

    /**
     * Reports whether the review cooloff has passed since the saved prompt time. With nothing
     * saved the default is read after the first clock reading, so diff is 0 or below, the current
     * time is saved and false is returned. That first call starts the cooloff.
     */
    public final boolean isInAppReviewCooloffOver(BaseAppCompatActivity activity) {

        long diff = System.currentTimeMillis() - getLastReviewDate(activity, System.currentTimeMillis());
        logDebug("GIARD time diff msec " + diff);

        // A saved time in the future, for example after the clock was set back, also gives a diff
        // of 0 or below and is replaced by now.
        if (diff <= 0L) {

            putLastReviewDate(activity);

        } else if (diff >= getInAppReviewCooloffTime(activity.remoteConfig)) {

            return true;
        }

        return false;
    }

    public boolean setPrashthChinhKarmaPointsCheckMessageShown(BaseAppCompatActivity activity, boolean shown) {

        return putBoolPref(activity, "i.p.c.k.p.c.m.s.d", shown);
    }

    /**
     * Logs the two stored switches, sound and notifications, as boolean parameters of one event.
     */
    public void logUserSettings(FirebaseAnalytics firebaseAnalytics, LangSelectActivity a) {

        Bundle params = new Bundle();
        params.putBoolean("sound_enabled", isSoundEnabled(a));
        params.putBoolean("notification_enabled", isNotificationEnabled(a));
        logAnalyticsEvent(firebaseAnalytics, "user_app_settings", params);
    }

    /**
     * Shows a pending pushed message if one is stored and its format version is 1.
     */
    public void checkPendingFcm(BaseAppCompatActivity a, String mod) {

        logDebug(mod + " Check FCMPM");

        // Skipped while the app run count is 1 or below, so a message is never shown on the first
        // run.
        if (getAppRunCount(a) > 1) {

            int version = 0;

            if (getBoolPref(a, "is.fcm.data.available", false)) {

                String fcm = getStringPref(a, "fcm.data.key.values.json.str", "");

                if (fcm != null && fcm.length() > 0) {

                    ConcurrentHashMap<String, String> messageData = parseFcmMap(fcm);

                    if (messageData != null) {

                        try {

                            String value = messageData.get("kfcmd_mv");

                            if (value != null) {
                                version = Integer.valueOf(value);
                            }

                        } catch (NumberFormatException e) {

                            logErrorWithMessage("FCMPendingMessageCheckOnResume NumberFormatException occurred", e);
                            logException(e);
                        }

                        // Only format 1 is handled. A missing or unparsable kfcmd_mv leaves
                        // version 0, and the message and its flag stay stored.
                        if (version == 1) {

                            handleFcmV1(messageData, a);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the rewarded video type string, "points" by default; logKarmaEvent uses it as the
     * virtual currency name.
     */
    public String getKarmaCurrencyName(UserSettings settings) {

        return settings.getString(getRewardedVideoTypeKey());
    }

    /**
     * Remote long clamped to int; 3 by default. It is the cap and divisor of the verse
     * interstitial counter, so it must not be zero.
     */
    public int getShlokMinCount(UserSettings settings) {

        return clampToInt(settings.getLong(getShlokInterstitialMinCountKey()));
    }

    public DateTime getLastReadShlokKarmaPointsGivenDate(BaseAppCompatActivity activity) {

        return getDateOrNow(activity, "l.r.s.k.p.g.d", getEpoch().toString());
    }

    public boolean setRequestLocationInEeaOrUnknown(LangSelectActivity activity, boolean value) {

        return putBoolPref(activity, "i.r.l.i.e.o.u", value);
    }

    public boolean isBengaliLegacyDevice() {

        return isPreMarshmallow();
    }

    /**
     * Each key getter returns the exact name under which a remote value is looked up.
     * getRemoteConfigDefaults uses the same getters, so changing a string moves both the lookup
     * and its default together.
     */
    public String getRewardedVideoTypeKey() {

        return "FRC_EARN_KARMA_POINTS_REWARDED_VIDEO_ITEM_TYPE_STR_KEY";
    }

    public String getShlokInterstitialMinCountKey() {

        return "FRC_SHLOK_INTERSTITIAL_AD_CHECK_MINIMUM_COUNT_STR_KEY";
    }

    public boolean isTestMode() {

        return false;
    }

    public String getShlokInterstitialCooloffDaysKey() {

        return "FRC_SHLOK_INTERSTITIAL_AD_COOLOFF_DAYS_COUNT_STR_KEY";
    }

    public boolean isLoggingEnabled() {

        return false;
    }

    public String getInAppReviewMinRunCountKey() {

        return "FRC_GOOGLE_IN_APP_REVIEW_RATE_CHECK_V1_APP_RUN_MIN_COUNT_INT_STR_KEY";
    }

    public String getNonPersonalizedAdsOffKey() {

        return "FRC_SHOW_NON_PERSONALIZED_VIGYAPAN_OFF_INT_STR_KEY";
    }

    public String getInAppReviewCooloffTimeKey() {

        return "FRC_GOOGLE_IN_APP_REVIEW_RATE_CHECK_V1_COOLOFF_TIME_LONG_STR_KEY";
    }

    public String getNonPersonalizedAdsOnKey() {

        return "FRC_SHOW_NON_PERSONALIZED_VIGYAPAN_ON_INT_STR_KEY";
    }

    public String getInAppReviewDialogDelayKey() {

        return "FRC_GOOGLE_IN_APP_REVIEW_RATE_CHECK_V1_DIALOG_SHOW_DELAY_MILLISECS_LONG_STR_KEY";
    }

    public String getEarnMoreRewardedVideoCooloffKey() {

        return "FRC_USE_EARN_MORE_KARMA_POINTS_REWARDED_VIDEO_AD_COOLOFF_TIME_COUNT_STR_KEY";
    }

    public String getReminderDndHourUntilKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_DND_HOUR_LESS_THAN_EQUAL_TO_LONG_STR_KEY";
    }

    public String getKarmaFlowersCooloffKey() {

        return "FRC_USE_KARMA_POINTS_FLOWERS_COOLOFF_TIME_COUNT_STR_KEY";
    }

    public String getReminderDndHourFromKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_DND_HOUR_MORE_THAN_EQUAL_TO_LONG_STR_KEY";
    }

    public boolean getDefaultNotificationEnabled() {

        return true;
    }

    public String getKarmaFlowersCountKey() {

        return "FRC_USE_KARMA_POINTS_FLOWERS_COUNT_STR_KEY";
    }

    public String getReminderNotificationEnabledKey() {

        return "FRC_IS_DAILY_SHLOK_REMINDER_NOTIFICATION_ENABLED_BOOL_STR_KEY";
    }

    public String getKarmaPrashthChinhCountKey() {

        return "FRC_USE_KARMA_POINTS_PRASHTH_CHINH_COUNT_STR_KEY";
    }

    public String getReminderMaxIntervalKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_MAX_INTERVAL_LONG_STR_KEY";
    }

    public String getReminderMessageEnabledKey() {

        return "FRC_IS_DAILY_SHLOK_REMINDER_NOTIFICATION_MESSAGE_ENABLED_BOOL_STR_KEY";
    }

    public String getKarmaAdsCooloffKey() {

        return "FRC_USE_KARMA_POINTS_VIGYAPAN_COOLOFF_TIME_COUNT_STR_KEY";
    }

    public String getReminderMinIntervalKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_MIN_INTERVAL_LONG_STR_KEY";
    }

    public String getKarmaAdsCountKey() {

        return "FRC_USE_KARMA_POINTS_VIGYAPAN_COUNT_STR_KEY";
    }

    public String getHarigitaEnabledKey() {

        return "FRC_IS_HARIGITA_NARRATOR_ENABLED_BOOL_STR_KEY";
    }

    public String getInAppReviewEnabledKey() {

        return "FRC_IS_GOOGLE_IN_APP_REVIEW_RATE_CHECK_V1_ENABLED_BOOL_STR_KEY";
    }

    public String getGotuFontEnabledKey() {

        return "FRC_IS_GOTU_DEVANAGARI_FONT_ENABLED_BOOL_STR_KEY";
    }

    public String getKalamFontEnabledKey() {

        return "FRC_IS_KALAM_DEVANAGARI_FONT_ENABLED_BOOL_STR_KEY";
    }

    public int getReminderRequestCode() {

        return 101;
    }

    public String getReminderDefaultHourKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_DEFAULT_HOUR_OF_DAY_INT_STR_KEY";
    }

    public String getKarmaPointsEnabledKey() {

        return "FRC_IS_KARMA_POINTS_ENABLED_BOOL_STR_KEY";
    }

    public int getRequestCodeB() {

        return 100;
    }

    public String getReminderDefaultMinuteKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_DEFAULT_MINUTE_INT_STR_KEY";
    }

    public String getKarmaPointsInDevanagariKey() {

        return "FRC_IS_KARMA_POINTS_IN_DEVNAGRI_ENABLED_BOOL_STR_KEY";
    }

    public String getLangBannerAdMinRunCountKey() {

        return "FRC_LANG_BANNER_AD_CHECK_LANG_PAGE_RUN_MINIMUM_COUNT_STR_KEY";
    }

    public String getReminderDefaultSecondKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_DEFAULT_SECOND_INT_STR_KEY";
    }

    public String getLangBannerAdOfferFlowersMinCountKey() {

        return "FRC_LANG_BANNER_AD_CHECK_OFFER_FLOWERS_MINIMUM_COUNT_STR_KEY";
    }

    public String getReminderHourKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_HOUR_OF_DAY_INT_STR_KEY";
    }

    public String getLionAnimDurationKey() {

        return "FRC_LANG_LION_ANIM_DURATION_COUNT_DOUBLE_STR_KEY";
    }

    public String getReminderMinuteKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_MINUTE_INT_STR_KEY";
    }

    public String getMaxFlowersOnEmitKey() {

        return "FRC_LANG_MAX_FLOWERS_ON_EMIT_COUNT_STR_KEY";
    }

    public String getReminderSecondKey() {

        return "FRC_DAILY_SHLOK_REMINDER_NOTIFICATION_SECOND_INT_STR_KEY";
    }

    public String getMaxFlowersOnTouchKey() {

        return "FRC_LANG_MAX_FLOWERS_ON_TOUCH_COUNT_STR_KEY";
    }

    // Saturates long values that do not fit into an int
    public final int clampToInt(long value) {

        // A remote value of 3000000000 comes back as 2147483647 and -3000000000 as -2147483648;
        // every int getter over remote values reads through this.
        return value < -2147483648L ? Integer.MIN_VALUE : value > 2147483647L ? Integer.MAX_VALUE : (int) value;
    }

    public String getRequestLocationInEeaDefaultKey() {

        return "FRC_DEFAULT_IS_REQUEST_LOCATION_IN_EEA_OR_UNKNOWN_BOOL_STR_KEY";
    }

    public String getMaxFreeFlowersKey() {

        return "FRC_MAX_FREE_FLOWERS_COUNT_STR_KEY";
    }

    public String getDefaultNonPersonalizedAdsKey() {

        return "FRC_DEFAULT_SHOW_NON_PERSONALIZED_VIGYAPAN_INT_STR_KEY";
    }

    public String getMaxFreePrashthChinhKey() {

        return "FRC_MAX_FREE_PRASHTH_CHINH_COUNT_STR_KEY";
    }

    public boolean isAdTestMode() {

        return false;
    }

    /**
     * Returns true, so logDebug and logException always reach CrashReporter.
     */
    public boolean isCrashReportingEnabled() {

        return true;
    }

    public String getDefaultStartKarmaKey() {

        return "FRC_DEFAULT_START_KARMA_POINTS_COUNT_STR_KEY";
    }

    public String getMaxKarmaKey() {

        return "FRC_MAXIMUM_KARMA_POINTS_COUNT_STR_KEY";
    }

    public String getEarnInviteKarmaKey() {

        return "FRC_EARN_KARMA_POINTS_INVITE_COUNT_STR_KEY";
    }

    public String getPustakShlokInterstitialMinCountKey() {

        return "FRC_PUSTAK_SHLOK_INTERSTITIAL_AD_CHECK_MINIMUM_COUNT_STR_KEY";
    }

    public String getPustakShlokInterstitialCooloffDaysKey() {

        return "FRC_PUSTAK_SHLOK_INTERSTITIAL_AD_COOLOFF_DAYS_COUNT_STR_KEY";
    }

    public String getReadShlokKarmaKey() {

        return "FRC_EARN_KARMA_POINTS_READ_SHLOK_COUNT_STR_KEY";
    }

    /**
     * Returns true; logAnalyticsEvent and the event builders that check it again always log.
     */
    public boolean isAnalyticsEnabled() {

        return true;
    }

    public String getQuickRewardedVideoCooloffKey() {

        return "FRC_QUICK_EARN_MORE_KARMA_POINTS_REWARDED_VIDEO_AD_COOLOFF_TIME_COUNT_STR_KEY";
    }

    public String getRewardedVideoCooloffKey() {

        return "FRC_EARN_KARMA_POINTS_REWARDED_VIDEO_AD_COOLOFF_TIME_COUNT_STR_KEY";
    }

    public final boolean isDevelopmentMode() {

        return false;
    }

    public String getRateCheckMinCountKey() {

        return "FRC_RATE_CHECK_MINIMUM_COUNT_STR_KEY";
    }

    public String getRewardedVideoKarmaKey() {

        return "FRC_EARN_KARMA_POINTS_REWARDED_VIDEO_COUNT_STR_KEY";
    }

    public String getRocketFireworksAnimDurationKey() {

        return "FRC_ROCKET_FIREWORKS_ANIM_DURATION_COUNT_DOUBLE_STR_KEY";
    }

    public boolean isEnabled() {

        return true;
    }

    /**
     * Selector for getFont; NOTOSANSDEVANAGARIREGULAR has no branch of its own and reaches the
     * Noto Sans loader through the fallback.
     */
    public enum FontFamily {
        NOTOSANSDEVANAGARIREGULAR,
        MUKTADEVANAGARIMEDIUM,
        KALAMDEVANAGARIBOLD,
        GOTUDEVANAGARIREGULAR
    }

    public enum ScreenType {
        ADHYAY,
        ANUKRAMANIKA,
        SHLOK
    }

    /**
     * Only QRCODE and URL lead logFirebaseEvent to log an event; APPINVITE logs nothing there.
     */
    public enum ShlokScreen {
        QRCODE,
        URL,
        APPINVITE
    }
}
