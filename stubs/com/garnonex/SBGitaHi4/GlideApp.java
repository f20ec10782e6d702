// Stand-in for the generated GlideApp (with, load, placeholder, into): shows the placeholder,
// then the image when the Uri is a local one (content, file, android.resource); remote images
// are not fetched.
package com.garnonex.SBGitaHi4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public final class GlideApp {

    private Uri uri;
    private Drawable placeholder;

    private GlideApp() {
    }

    public static GlideApp with(Context context) {
        return new GlideApp();
    }

    public GlideApp load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public GlideApp placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageDrawable(placeholder);
        String scheme = uri == null ? null : uri.getScheme();
        if ("content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme)) {
            imageView.setImageURI(uri);
        }
    }
}
