// Stand-in for the ads SDK's native custom asset: a named text or image.
package unnamed;

import android.net.Uri;

public final class CustomAsset {
    public final String name;
    public final String text;
    public final Uri image;

    public CustomAsset(String name, String text) {
        this.name = name;
        this.text = text;
        this.image = null;
    }

    public CustomAsset(String name, Uri image) {
        this.name = name;
        this.text = null;
        this.image = image;
    }
}
