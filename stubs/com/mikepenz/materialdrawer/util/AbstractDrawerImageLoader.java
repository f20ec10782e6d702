// Stand-in for MaterialDrawer's AbstractDrawerImageLoader.
package com.mikepenz.materialdrawer.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * All methods are abstract in this stub, unlike MaterialDrawer, which gives them default bodies.
 */
public abstract class AbstractDrawerImageLoader {

    public abstract Drawable placeholder(Context context);

    public abstract Drawable placeholder(Context context, String tag);

    public abstract void set(ImageView imageView, Uri uri, Drawable placeholder);
}
