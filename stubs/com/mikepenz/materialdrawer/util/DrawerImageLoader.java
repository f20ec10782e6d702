// Stand-in for MaterialDrawer's DrawerImageLoader: holds the image loader the drawer uses for
// images given by Uri.
package com.mikepenz.materialdrawer.util;

public final class DrawerImageLoader {

    private static AbstractDrawerImageLoader imageLoader;

    public static void init(AbstractDrawerImageLoader loader) {
        imageLoader = loader;
    }
}
