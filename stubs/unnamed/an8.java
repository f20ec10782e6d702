// Stand-in for MaterialDrawer's AbstractDrawerImageLoader (shrunk an8: c = placeholder(Context),
// b = placeholder(Context, String tag), d = set(ImageView, Uri, Drawable placeholder)).
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public abstract class an8 {

    public abstract Drawable c(Context context);

    public abstract Drawable b(Context context, String tag);

    public abstract void d(ImageView imageView, Uri uri, Drawable placeholder);
}
