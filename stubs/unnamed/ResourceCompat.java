// Stand-in for androidx.core.content.ContextCompat: the framework Context getters.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Always calls the Context getters, without ContextCompat's fallbacks for older API levels.
 */
public final class ResourceCompat {

    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return context.getDrawable(drawableId);
    }
}
