// Stand-in for cketti's EmailIntentBuilder: a mailto: ACTION_SENDTO intent, started through a
// chooser. canSend = start(): false when no e-mail app takes it.
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class EmailComposer {

    private final Context context;
    private String subject;
    private String body;
    private String chooserTitle;

    private EmailComposer(Context context) {
        this.context = context;
    }

    public static EmailComposer create(Context context) {
        return new EmailComposer(context);
    }

    public EmailComposer setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public EmailComposer setBody(String body) {
        this.body = body;
        return this;
    }

    public EmailComposer setChooserTitle(String title) {
        chooserTitle = title;
        return this;
    }

    public boolean canSend() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        // Added here for every context, whereas EmailIntentBuilder adds this flag only when the
        // context is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
