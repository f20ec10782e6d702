// Stand-in for Glide's AppGlideModule: the app's Glide configuration hook.
package com.bumptech.glide.module;

public abstract class AppGlideModule {
}
