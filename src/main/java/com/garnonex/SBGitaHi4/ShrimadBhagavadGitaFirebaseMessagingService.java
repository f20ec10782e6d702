/*
 * Receives Firebase Cloud Messaging messages, stores any app data payload and then posts a
 * notification. onMessageReceived fills appHelper and localizedText, derives the title, body,
 * image and notification id, and passes any data payload to setFcmForeground. That method asks
 * convertFcmForeground to turn the map into a JSON string, using the kfcmd_tv version and the
 * kfcmd_en flag to choose between two paths: convertFcmV1 copies the kfcmd_ keys, and
 * convertEncryptedFcmV1 joins and decrypts the kfcmd_json chunks. A non-empty result is saved
 * through appHelper. sendNotification builds a notification whose tap reopens the splash screen.
 */
package com.garnonex.SBGitaHi4;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.LocalizedText;

public class ShrimadBhagavadGitaFirebaseMessagingService extends FirebaseMessagingService {

    public LocalizedText localizedText;
    public AppHelper appHelper;

    /**
     * appHelper and localizedText are assigned only here, so the conversion and notification methods
     * depend on this having run first.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Load the app helper
        appHelper = AppHelper.getInstance();
        // Load the text class
        localizedText = LocalizedText.getInstance();

        String from = remoteMessage.getFrom();
        // A data-only message has no notification part: the title then falls back below.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = notification != null ? notification.getTitle() : null;
        String body = notification != null ? notification.getBody() : null;
        // The id defaults to appHelper.getRequestCodeB and is replaced by the data payload's "id"
        // entry when present; for example, id "42" gives notification id 42. Posting again with an
        // id already shown replaces that notification.
        int notificationId = appHelper.getRequestCodeB();
        Uri photoImageUrl = notification != null ? notification.getImageUrl() : null; //Big image

        // The data map is logged and handed to setFcmForeground whether or not a notification part
        // exists, so one message can both store data and show a notification.
        if (remoteMessage.getData().size() > 0) { // Check if message contains a data payload.
            Object objId = remoteMessage.getData().get("id");
            if (objId != null)
                notificationId = Integer.valueOf(objId.toString());

            String msg = "Data = " + remoteMessage.getData();
            appHelper.logInfo("ShrimadBhagavadGitaFirebaseMessagingService::onMessageReceived " + msg);

            setFcmForeground(remoteMessage.getData());
        }

        // An empty title falls back the same way as a missing one, whereas a null body is passed
        // on unchanged.
        if (title == null || (title != null && title.length() < 1)) {
            title = getResources().getString(R.string.app_friendly_name);
        }

        appHelper.logInfo("ShrimadBhagavadGitaFirebaseMessagingService::onMessageReceived From = " + from);
        appHelper.logInfo("ShrimadBhagavadGitaFirebaseMessagingService::onMessageReceived Title = " + title);
        appHelper.logInfo("ShrimadBhagavadGitaFirebaseMessagingService::onMessageReceived Body = " + body);
        appHelper.logInfo("ShrimadBhagavadGitaFirebaseMessagingService::onMessageReceived Id = " + notificationId);

        sendNotification(from, title, body, notificationId, photoImageUrl);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // The token is written to the log in full before handleNewToken is called.
        AppHelper.getInstance().logInfo("ShrimadBhagavadGitaFirebaseMessagingService::onNewToken New or refreshed token: " + token);

        handleNewToken(token);
    }

    public final void handleNewToken(String newToken) {

    }

    /** Chunk keys in the order the payload was split: kfcmd_json2 before kfcmd_json10. */
    public static final Comparator<String> CHUNK_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            // Shorter keys sort first, and keys of equal length sort by String.compareTo. For
            // example, kfcmd_json2 (11 chars) precedes kfcmd_json10 (12 chars), which precedes
            // kfcmd_json11. Plain string order would put kfcmd_json10 first, because '1' sorts
            // before '2'.
            return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
        }
    };

    /**
     * Joins every non-null value whose key contains kfcmd_json, in CHUNK_ORDER, and decrypts the
     * result with the salt from localizedText. Returns null when no such value exists.
     */
    public final String convertEncryptedFcmV1(Map<String, String> data) {
        String fcmDataJson = null;

        appHelper.logEvent("Convert Enc FCM FG v1");

        String combinedEncryptedString = null;

        boolean validEncKeysFound = false;
        if (data != null) {
            // The TreeSet holds every key of the map, including non-chunk ones such as kfcmd_en,
            // which the contains check below skips. CHUNK_ORDER returns 0 only for identical
            // strings, so no key is dropped as a duplicate.
            TreeSet<String> keys = new TreeSet<>(CHUNK_ORDER);
            keys.addAll(data.keySet());
            for (String key : keys) {
                if (key != null && key.contains("kfcmd_json")) {
                    String chunkString = data.get(key);
                    if (chunkString != null) {
                        validEncKeysFound = true;
                        // A chunk wrapped in double quotes loses them before it is appended; for
                        // example, a value sent as "ab12" with its quotes becomes ab12.
                        if ((chunkString.charAt(0) == '"') && (chunkString.charAt(chunkString.length() - 1) == '"'))
                            chunkString = chunkString.substring(1, chunkString.length() - 1);
                        if (combinedEncryptedString == null) {
                            combinedEncryptedString = chunkString;
                        } else {
                            combinedEncryptedString += chunkString;
                        }
                    }
                }
            }
        }

        if (validEncKeysFound == true) {
            fcmDataJson = appHelper.decryptFcm(combinedEncryptedString, localizedText.getLabel2131821042(getApplicationContext()));
        }

        return fcmDataJson;
    }

    public final String convertFcmForeground(Map<String, String> data) {
        String fcmDataJSON = null;

        appHelper.logEvent("Convert FCM FG");

        if (data != null) {
            // enc and ver stay 0 when their key is missing, empty or not a number. A bad number is
            // logged and recorded, and the other key is still read.
            int enc = 0;
            int ver = 0;

            try {
                String fcmStringValue = null;

                try {
                    fcmStringValue = data.get("kfcmd_en");
                    if (fcmStringValue != null && fcmStringValue.length() > 0)
                        enc = Integer.valueOf(fcmStringValue);
                } catch (NumberFormatException ex) {
                    appHelper.logError("ShrimadBhagavadGitaFirebaseMessagingService::ConvertFCMDataKeyValuesReceivedInAppForegroundToJSON NumberFormatException occurred", ex);
                    appHelper.recordException(ex);
                }

                try {
                    fcmStringValue = data.get("kfcmd_tv");
                    if (fcmStringValue != null && fcmStringValue.length() > 0)
                        ver = Integer.valueOf(fcmStringValue);
                } catch (NumberFormatException ex) {
                    appHelper.logError("ShrimadBhagavadGitaFirebaseMessagingService::ConvertFCMDataKeyValuesReceivedInAppForegroundToJSON NumberFormatException occurred", ex);
                    appHelper.recordException(ex);
                }

                // Only version 1 is handled. kfcmd_tv 1 with kfcmd_en 1 goes to
                // convertEncryptedFcmV1, and kfcmd_tv 1 with any other kfcmd_en goes to
                // convertFcmV1. Any other version leaves the result null.
                if (ver == 1) {
                    if (enc == 1) {
                        fcmDataJSON = convertEncryptedFcmV1(data);
                    } else {
                        fcmDataJSON = convertFcmV1(data);
                    }
                }

            } catch (Exception ex) {
                // Any other exception from either converter is logged and recorded, and null is
                // returned.
                appHelper.logError("ShrimadBhagavadGitaFirebaseMessagingService::ConvertFCMDataKeyValuesReceivedInAppForegroundToJSON Exception", ex);
                appHelper.recordException(ex);
            }
        }

        return fcmDataJSON;
    }

    /**
     * Copies every non-null value whose key contains kfcmd_ into a flat JSON object of strings,
     * including the kfcmd_en and kfcmd_tv markers themselves. Keys are visited in the map's own
     * order, and null is returned when no such key exists.
     */
    public final String convertFcmV1(Map<String, String> data) {
        String fcmDataJSON = null;

        appHelper.logEvent("Convert FCM FG v1");

        try {
            JSONObject j = new JSONObject();

            boolean validKeysFound = false;
            if (data != null) {
                for (String key : data.keySet()) {
                    if (key != null && key.contains("kfcmd_")) {
                        String value = data.get(key);
                        if (value != null) {
                            validKeysFound = true;
                            j.put(key, value);
                        }
                    }
                }
            }
            if (validKeysFound == true)
                fcmDataJSON = j.toString();


        } catch (JSONException ex) {
            appHelper.logError("ShrimadBhagavadGitaFirebaseMessagingService::ConvertFCMDataKeyValuesReceivedInAppForegroundToJSONVersion1 JSONException", ex);
            appHelper.recordException(ex);
        }

        return fcmDataJSON;
    }

    /**
     * A null or empty conversion stores nothing. Otherwise the data-available flag is set before
     * the JSON itself is saved.
     */
    public final void setFcmForeground(Map<String, String> data) {
        String fcm = convertFcmForeground(data);
        if (fcm != null && fcm.length() > 0) {
            appHelper.logEvent("Set FCM FG");
            appHelper.setFcmDataAvailable(getApplicationContext(), true);
            appHelper.saveFcmBundle(this, fcm);
        }
    }

    public final void sendNotification(String from, String title, String body, int id, Uri profilePhotoUrl) {
        Intent intent = new Intent(this, ShrimadBhagavadGita.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The tap reopens the splash screen with FLAG_ACTIVITY_CLEAR_TOP, and FLAG_ONE_SHOT lets
        // the PendingIntent fire once. The intent carries no extras from the message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelId = getString(R.string.default_notification_channel_id);

        NotificationCompat.Builder notificationBuilder = null;

        try {
            notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.coffee_cup_notification_48x48);

            notificationBuilder.setColor(appHelper.getColorCompat(getApplicationContext(), R.color.md_green_500));

            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            // A failure here keeps the builder
            try {
                // Below Android O (API 26) the priority decides how prominently the notification
                // appears. From O onward the channel's importance decides instead, so the call is
                // skipped there.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O)
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            } catch (Exception ex) {
                appHelper.recordException(ex);
                appHelper.logError("ShrimadBhagavadGitaFirebaseMessagingService::sendNotification Exception occurred while creating notificationBuilder", ex);
            }

        } catch (Exception ex) {
            notificationBuilder = null;
            appHelper.recordException(ex);
            appHelper.logError("ShrimadBhagavadGitaFirebaseMessagingService::sendNotification Exception occurred while creating notificationBuilder", ex);
        }

        // Title and body are each set in their own try, so a failure in one is logged and recorded
        // and the rest of the method still runs.
        try {
            notificationBuilder.setContentTitle(title);
        } catch (Exception ex) {
            appHelper.recordException(ex);
            appHelper.logError("ShrimadBhagavadGitaFirebaseMessagingService::sendNotification Exception occurred while decoding title", ex);
        }

        try {
            notificationBuilder.setContentText(body);
        } catch (Exception ex) {
            appHelper.recordException(ex);
            appHelper.logError("ShrimadBhagavadGitaFirebaseMessagingService::sendNotification Exception occurred while decoding body", ex);
        }

        // With an image URL, the bitmap is fetched through appHelper and used as both the big
        // picture and the large icon. bigLargeIcon(null) hides the large icon while the
        // notification is expanded, so the image does not appear twice.
        if (profilePhotoUrl != null) {
            Bitmap bmpBigPicture = appHelper.getBitmapFromUrl(profilePhotoUrl.toString());
            NotificationCompat.BigPictureStyle notificationBuilderBigPicture = new NotificationCompat.BigPictureStyle();
            notificationBuilderBigPicture.bigPicture(bmpBigPicture);
            notificationBuilderBigPicture.bigLargeIcon(null);
            notificationBuilder.setStyle(notificationBuilderBigPicture);
            notificationBuilder.setLargeIcon(bmpBigPicture);
        }

        // The notification is posted only when both the builder and the manager from
        // getNotificationManagerSafe are non-null; initAppHelperCheck runs in between.
        if (notificationBuilder != null) {
            NotificationManager notificationManager = appHelper.getNotificationManagerSafe(this);

            appHelper.initAppHelperCheck(this);

            if (notificationManager != null)
                notificationManager.notify(id, notificationBuilder.build());
        } else {
            appHelper.logWarning("ShrimadBhagavadGitaFirebaseMessagingService::sendNotification Notification Builder is NULL");
        }
    }

}
