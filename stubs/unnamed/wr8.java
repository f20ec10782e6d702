// Stand-in for the generated GlideApp (shrunk wr8: a = with, D = load, Z = placeholder,
// y0 = into): shows the placeholder, then the image when the Uri is a local one (content, file,
// android.resource); remote images are not fetched.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public final class wr8 {

    private Uri uri;
    private Drawable placeholder;

    private wr8() {
    }

    public static wr8 a(Context context) {
        return new wr8();
    }

    public wr8 D(Uri uri) {
        this.uri = uri;
        return this;
    }

    public wr8 Z(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public void y0(ImageView imageView) {
        imageView.setImageDrawable(placeholder);
        String scheme = uri == null ? null : uri.getScheme();
        if ("content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme)) {
            imageView.setImageURI(uri);
        }
    }
}
