/*
 * Feeds push messages to the app's Firebase messaging service as MESSAGING_EVENT intents. Each
 * message should leave a posted notification, plus its kfcmd_ fields saved as a JSON string with
 * an availability flag in AppHelper preferences. With the run count set to 2, the next screen's
 * resume shows the stored data in a dialog and clears it, so it appears once. The encrypted test
 * seals a payload with seal and splits it over eleven numbered extras, which the service must join
 * in order and decrypt.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppHelper;

/** Job 13: push messages are shown, and their data payloads stored and shown on a later screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHelper helper = AppHelper.getInstance();

    private void receive(Intent message) {
        message.setAction("com.google.firebase.MESSAGING_EVENT");
        // create() then startCommand runs the service with the message as its start intent, using
        // flags 0 and start id 1.
        Robolectric.buildService(ShrimadBhagavadGitaFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private String stored() {
        // An empty string means nothing is stored; after the data is shown, the stored value is ""
        // again.
        return helper.getStringPref(app, "fcm.data.key.values.json.str", "");
    }

    @Test
    public void messageIsNotifiedAndItsDataShownOnceOnTheNextScreen() throws Exception {
        // The gcm.notification extras give the notification's title and body; the kfcmd_ extras
        // make up the stored data.
        receive(new Intent().putExtra("gcm.notification.title", "Gita Jayanti").putExtra("gcm.notification.body", "Read today")
                .putExtra("kfcmd_tv", "1").putExtra("kfcmd_mv", "1").putExtra("kfcmd_a", "url")
                .putExtra("kfcmd_st", "New").putExtra("kfcmd_sm", "Message").putExtra("kfcmd_url", "https://example.org/"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Gita Jayanti", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read today", posted.extras.getString(Notification.EXTRA_TEXT));
        // Checks through the saved intent inside the PendingIntent that tapping the notification
        // opens ShrimadBhagavadGita.
        assertEquals(ShrimadBhagavadGita.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("New", new JSONObject(stored()).getString("kfcmd_st"));

        // the first run of the app leaves it stored; from the second run a screen's resume shows it
        helper.putIntPref(app, "app.run.count", 2);
        Intent adhyay = new Intent(app, AdhyayActivity.class).putExtra("com.garnonex.SBGitaHi4.LangSelection", "HiLang");
        Robolectric.buildActivity(AdhyayActivity.class, adhyay).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The default is true here, so a false result shows the flag was cleared.
        assertFalse(helper.getBoolPref(app, "is.fcm.data.available", true));
        assertEquals("", stored());

        ShadowDialog.reset();
        // The second build shows no dialog because the flag and the JSON were cleared by the
        // first.
        Robolectric.buildActivity(AdhyayActivity.class, adhyay).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dataOnlyEncryptedPayloadIsJoinedInChunkOrderAndDecryptedWithTheAppKey() throws Exception {
        String json = "{\"kfcmd_mv\":\"1\",\"kfcmd_st\":\"Encrypted\"}";
        // The sealing keys come from the same string resource the service decrypts with: two
        // base-64 keys joined by a colon.
        String sealed = seal(json, app.getString(2131821042));
        Intent message = new Intent().putExtra("kfcmd_tv", "1").putExtra("kfcmd_en", "1");
        // The size length / 11 + 1 covers the string in 11 pieces. Here the sealed string is 134
        // characters, so the size is 134 / 11 + 1 = 13: ten chunks of 13 characters and a last
        // chunk of 4.
        int size = sealed.length() / 11 + 1;
        for (int i = 0; i < 11; i++) {
            String chunk = sealed.substring(i * size, Math.min(sealed.length(), (i + 1) * size));
            // The extras are numbered kfcmd_json1 to kfcmd_json11, and only the first is sent
            // wrapped in double quotes.
            message.putExtra("kfcmd_json" + (i + 1), i == 0 ? "\"" + chunk + "\"" : chunk);
        }
        receive(message);

        // The stored value equals the plain JSON exactly, so the decrypted text is saved
        // unchanged.
        assertEquals(json, stored());
        assertTrue(helper.getBoolPref(app, "is.fcm.data.available", false));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message has no gcm.notification.title, so the notification's title is the app's
        // friendly name.
        assertEquals(app.getString(R.string.app_friendly_name),
                shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void otherVersionsAreNotStoredAndAMalformedNumberCountsAsZero() throws Exception {
        // A payload of version "2" is not stored at all.
        receive(new Intent().putExtra("gcm.notification.title", "t").putExtra("kfcmd_tv", "2").putExtra("kfcmd_st", "Later"));
        assertEquals("", stored());

        // "yes" is not a number; the service counts it as 0, treats the payload as plain and
        // stores it.
        receive(new Intent().putExtra("gcm.notification.title", "t").putExtra("kfcmd_tv", "1").putExtra("kfcmd_en", "yes")
                .putExtra("kfcmd_st", "Plain"));
        assertEquals("Plain", new JSONObject(stored()).getString("kfcmd_st"));
    }

    /** AES-CBC with an HMAC-SHA256 over iv and cipher text, as "iv:mac:cipher" in base 64. */
    private static String seal(String plain, String keys) throws Exception {
        // The first part is the AES key and the second the HMAC key, both base 64.
        String[] k = keys.split(":");
        byte[] iv = new byte[16];
        // A new random 16-byte IV, one AES block, is made for each call, so sealing the same text
        // twice gives different output.
        new SecureRandom().nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(k[0]), "AES"), new IvParameterSpec(iv));
        byte[] cipherText = aes.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Base64.getDecoder().decode(k[1]), "HmacSHA256"));
        // The MAC covers the IV and then the cipher text, in that order; checking it needs the
        // same order.
        mac.update(iv);
        mac.update(cipherText);
        Base64.Encoder b64 = Base64.getEncoder();
        return b64.encodeToString(iv) + ":" + b64.encodeToString(mac.doFinal()) + ":" + b64.encodeToString(cipherText);
    }
}
