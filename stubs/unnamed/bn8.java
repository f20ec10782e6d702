// Stand-in for MaterialDrawer's DrawerImageLoader (shrunk bn8: b = init): holds the image loader
// the drawer uses for images given by Uri.
package unnamed;

public final class bn8 {

    private static an8 imageLoader;

    public static void b(an8 loader) {
        imageLoader = loader;
    }
}
