// Stand-in for androidx.palette's Palette: its Swatch (a colour and its pixel count) and Filter.
package unnamed;

public final class ColorPalette {
    public interface SwatchFilter {
        /** Returns whether a colour (rgb, with its hsl) may be in the palette. */
        boolean isAllowed(int rgb, float[] hsl);
    }

    public static final class ColorSwatch {
        public final int rgb;
        public final int population;
        private float[] hsl;

        public ColorSwatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        public int getRgb() {
            return rgb;
        }

        public float[] getHsl() {
            if (hsl == null) {
                hsl = new float[3];
                ColorConversions.rgbToHsl(rgb, hsl);
            }
            return hsl;
        }
    }
}
