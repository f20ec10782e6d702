// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData: the deep link it carries.
package unnamed;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
