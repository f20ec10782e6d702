// Stand-in for androidx.core's ColorUtils.colorToHSL.
package unnamed;

import android.graphics.Color;

public final class ColorConversions {
    /** Writes hue [0, 360), saturation and lightness [0, 1] of color into outHsl. */
    public static void rgbToHsl(int color, float[] outHsl) {
        float r = Color.red(color) / 255f;
        float g = Color.green(color) / 255f;
        float b = Color.blue(color) / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        float l = (max + min) / 2f;
        float h = 0;
        float s = 0;
        if (delta != 0) {
            if (max == r) h = ((g - b) / delta) % 6f;
            else if (max == g) h = (b - r) / delta + 2f;
            else h = (r - g) / delta + 4f;
            s = delta / (1f - Math.abs(2f * l - 1f));
        }
        h = (h * 60f) % 360f;
        if (h < 0) h += 360f;
        outHsl[0] = h;
        outHsl[1] = Math.min(1f, s);
        outHsl[2] = Math.min(1f, l);
    }
}
