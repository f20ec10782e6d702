// Stand-in for Firebase's RemoteMessage, read from a message intent's extras as the messaging
// service delivers them: "from", the notification part under gcm.notification.*, and the rest
// as data.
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

    public String getFrom() {
        return extras.getString("from");
    }

    /** Null when the message has no notification part. */
    public Notification getNotification() {
        for (String key : extras.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification(extras);
            }
        }
        return null;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.startsWith(NOTIFICATION_PREFIX)) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
        return data;
    }

    public static class Notification {
        private final Bundle extras;

        Notification(Bundle extras) {
            this.extras = extras;
        }

        public String getTitle() {
            return extras.getString(NOTIFICATION_PREFIX + "title");
        }

        public String getBody() {
            return extras.getString(NOTIFICATION_PREFIX + "body");
        }

        public Uri getImageUrl() {
            String image = extras.getString(NOTIFICATION_PREFIX + "image");
            return image == null ? null : Uri.parse(image);
        }
    }
}
