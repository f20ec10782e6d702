/*
 * Builds pixel arrays of solid colours and checks the swatches a colour quantizer produces, keyed
 * by swatch colour with their pixel counts. One case stays under the colour limit, so each colour
 * survives as its own swatch. The other forces a median cut down to two swatches and runs a
 * lightness filter first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorQuantizerTest {

    /**
     * Arguments alternate colour and count. A first pass sums the counts to size the array, and a
     * second writes each colour that many times in order.
     */
    private static int[] image(int... colorsAndCounts) {
        int total = 0;
        for (int i = 1; i < colorsAndCounts.length; i += 2) total += colorsAndCounts[i];
        int[] pixels = new int[total];
        for (int i = 0, p = 0; i < colorsAndCounts.length; i += 2) {
            for (int n = 0; n < colorsAndCounts[i + 1]; n++) pixels[p++] = colorsAndCounts[i];
        }
        return pixels;
    }

    /** Swatch colour to population. */
    private static Map<Integer, Integer> swatches(ColorQuantizer quantizer) {
        Map<Integer, Integer> map = new HashMap<>();
        for (ColorPalette.ColorSwatch swatch : quantizer.getSwatches()) map.put(swatch.getRgb(), swatch.population);
        return map;
    }

    @Test
    public void twoColourImageGivesThoseTwoSwatches() {
        // Two distinct colours against a limit of 16, with no filters, so nothing has to be
        // merged.
        ColorQuantizer quantizer = new ColorQuantizer(image(Color.RED, 30, Color.BLUE, 10), 16, null);

        // Channels keep their top five bits: 255 becomes 248.
        assertEquals(Map.of(Color.rgb(248, 0, 0), 30, Color.rgb(0, 0, 248), 10), swatches(quantizer));
    }

    @Test
    public void medianCutSplitsIntoAveragedSwatchesAfterFiltering() {
        ColorPalette.SwatchFilter notWhite = (rgb, hsl) -> hsl[2] < 0.95f;
        int[] pixels = image(Color.rgb(255, 0, 0), 3, Color.rgb(200, 0, 0), 1,
                Color.rgb(0, 0, 255), 2, Color.rgb(0, 0, 200), 2, Color.WHITE, 5);

        // White has lightness 1, so the filter removes it, leaving eight pixels in two swatches of
        // four. The red average is (3 × 31 + 25) / 4 = 29.5, which comes out as 30.
        ColorQuantizer quantizer = new ColorQuantizer(pixels, 2, new ColorPalette.SwatchFilter[] {notWhite});

        // Reds 31 x3 and 25 x1 average to 30 (240); blues 31 x2 and 25 x2 to 28 (224); white is dropped.
        assertEquals(Map.of(Color.rgb(240, 0, 0), 4, Color.rgb(0, 0, 224), 4), swatches(quantizer));
    }
}
