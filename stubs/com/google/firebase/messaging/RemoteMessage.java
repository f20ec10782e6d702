// Stand-in for Firebase's RemoteMessage, read from a message intent's extras as the messaging
// service delivers them: "from", the notification part under gcm.notification.*, and the rest
// as data. Shrunk names: r = getFrom, w = getNotification, e = getData.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String r() {
        return extras.getString("from");
    }

    /** Null when the message has no notification part. */
    public Notification w() {
        for (String key : extras.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification(extras);
            }
        }
        return null;
    }

    public Map<String, String> e() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.startsWith(NOTIFICATION_PREFIX)) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
        return data;
    }

    /** Shrunk names: d = getTitle, a = getBody, b = getImageUrl. */
    public static class Notification {
        private final Bundle extras;

        Notification(Bundle extras) {
            this.extras = extras;
        }

        public String d() {
            return extras.getString(NOTIFICATION_PREFIX + "title");
        }

        public String a() {
            return extras.getString(NOTIFICATION_PREFIX + "body");
        }

        public Uri b() {
            String image = extras.getString(NOTIFICATION_PREFIX + "image");
            return image == null ? null : Uri.parse(image);
        }
    }
}
