// Stand-in for androidx.core.app.NotificationCompat (shrunk a8) on the framework's
// Notification.Builder: e = Builder, a = Action, b = BigPictureStyle, under their shrunk
// member names.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

public class a8 {

    public static class a {
        final Notification.Action action;

        public a(int icon, CharSequence title, PendingIntent intent) {
            action = new Notification.Action.Builder(Icon.createWithResource("", icon), title, intent).build();
        }
    }

    public static class b {
        final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        /** bigPicture */
        public b n(Bitmap bitmap) {
            style.bigPicture(bitmap);
            return this;
        }

        /** bigLargeIcon */
        public b m(Bitmap bitmap) {
            style.bigLargeIcon(bitmap);
            return this;
        }
    }

    public static class e {
        final Notification.Builder builder;

        public e(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** setLargeIcon */
        public e s(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** setSmallIcon */
        public e A(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setColor */
        public e l(int color) {
            builder.setColor(color);
            return this;
        }

        /** setAutoCancel */
        public e j(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setContentIntent */
        public e m(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setContentText */
        public e n(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setContentTitle */
        public e o(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** addAction */
        public e b(a action) {
            builder.addAction(action.action);
            return this;
        }

        /** setSound */
        public e B(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** setPriority */
        public e y(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** setStyle */
        public e C(b style) {
            builder.setStyle(style.style);
            return this;
        }

        /** build */
        public Notification c() {
            return builder.build();
        }
    }
}
