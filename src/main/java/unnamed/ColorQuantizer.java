/*
 * Reduces an image's pixels to a small palette of swatches by median cut. Each pixel is cut to 5
 * bits per channel and packed into a 15-bit index, in place in the caller's array, and counted in
 * a 32768-bin histogram; colors rejected by any filter are zeroed out. The surviving indices are
 * listed in colors. If there are no more than maxColors of them, each becomes its own swatch.
 * Otherwise ColorBox ranges over colors are kept in a priority queue and the largest is split
 * repeatedly; each box's weighted average then becomes a swatch and is filtered again.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public final class ColorQuantizer {
    // Orders boxes by volume, largest first
    public static final Comparator<ColorBox> colorOrder = new Comparator<ColorBox>() {
        @Override
        public int compare(ColorBox first, ColorBox second) {
            // Subtraction cannot overflow, since a volume is at most 32*32*32 = 32768.
            return second.volume() - first.volume();
        }
    };
    /**
     * Scratch array that isBlackOrWhite refills with HSL values on every call, so each call
     * overwrites the previous result.
     */
    public final float[] hsvBuffer = new float[3];
    public final ColorPalette.SwatchFilter[] limitedPalette;
    /**
     * Pixel count per 15-bit index (red in bits 10–14, green 5–9, blue 0–4); filtered colors are
     * reset to 0.
     */
    public final int[] histogram;
    /**
     * Distinct surviving indices, ascending after construction; each ColorBox owns a disjoint
     * range of this array and reorders it when splitting.
     */
    public final int[] colors;
    public final List<ColorPalette.ColorSwatch> swatches;

    public ColorQuantizer(int[] pixels, int maxColors, ColorPalette.SwatchFilter[] filters) {
        this.limitedPalette = filters;
        histogram = new int[32768];

        int i;
        for (i = 0; i < pixels.length; ++i) {
            // Overwrites the caller's pixel with its 15-bit index, so the input array is changed.
            pixels[i] = quantizeColor(pixels[i]);
            histogram[pixels[i]]++;
        }

        int distinctColorCount = 0;

        for (i = 0; i < 32768; ++i) {
            // Filtered colors are zeroed before counting, so they drop out of colors and out of
            // every box population.
            if (histogram[i] > 0 && isBlackOrWhite(i)) {
                histogram[i] = 0;
            }

            if (histogram[i] > 0) {
                ++distinctColorCount;
            }
        }

        colors = new int[distinctColorCount];
        int distinctColorIndex = 0;

        // A second pass is needed because the array length is known only after counting; scanning
        // bins in order leaves colors sorted ascending.
        for (i = 0; i < 32768; ++i) {
            if (histogram[i] > 0) {
                colors[distinctColorIndex++] = i;
            }
        }

        // With few enough colors each becomes a swatch with its pixel count, and these swatches
        // skip the second filter pass that filterSwatches applies.
        if (distinctColorCount <= maxColors) {
            swatches = new ArrayList<>();

            for (i = 0; i < distinctColorCount; ++i) {
                int quantizedColor = colors[i];
                swatches.add(new ColorPalette.ColorSwatch(colorOfIndex(quantizedColor), histogram[quantizedColor]));
            }
        } else {
            swatches = splitBoxes(maxColors);
        }
    }

    /**
     * Expands a 15-bit index to an opaque ARGB color; e.g. index 0x7FFF has every component at 31,
     * each shifted to 248, giving rgb(248, 248, 248).
     */
    public static int colorOfIndex(int index) {
        return rgbFromComponents(
                redOf(index),
                greenOf(index),
                blueOf(index)
        );
    }

    public static int rgbFromComponents(int r, int g, int b) {
        return Color.rgb(
                quantizeComponent(r, 5, 8),
                quantizeComponent(g, 5, 8),
                quantizeComponent(b, 5, 8)
        );
    }

    // Reorders the packed components so that the given dimension becomes the most significant
    public static void modifyHsvRange(int[] pixels, int axis, int start, int end) {
        // Axis -2 moves green to the top bits and -1 moves blue there; -3 (red) falls to default
        // and leaves values unchanged. Each swap is its own inverse: with -2, r<<10|g<<5|b becomes
        // g<<10|r<<5|b, and a second pass restores it.
        switch (axis) {
            case -2:
                for (int i = start; i <= end; ++i) {
                    int color = pixels[i];
                    int b = blueOf(color);
                    int g = greenOf(color);
                    int r = redOf(color);

                    pixels[i] = b | g << 10 | r << 5;
                }

                return;
            case -1:
                for (int i = start; i <= end; ++i) {
                    int color = pixels[i];
                    int b = blueOf(color);
                    int g = greenOf(color);
                    int r = redOf(color);

                    pixels[i] = r | b << 10 | g << 5;
                }
            default:
        }
    }

    /**
     * Drops the low 3 bits of each 8-bit channel and ignores alpha; e.g. red 207 becomes 207>>3 =
     * 25, which colorOfIndex later expands to 200.
     */
    public static int quantizeColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        r = quantizeComponent(r, 8, 5);
        g = quantizeComponent(g, 8, 5);
        b = quantizeComponent(b, 8, 5);

        return r << 10 | g << 5 | b;
    }

    /**
     * Turns each box into its population-weighted average and keeps only averages no filter
     * rejects, so the result can hold fewer than maxColors swatches.
     */
    public final List<ColorPalette.ColorSwatch> filterSwatches(Collection<ColorBox> colorBoxes) {
        ArrayList<ColorPalette.ColorSwatch> swatches = new ArrayList<>(colorBoxes.size());

        for (ColorBox colorBox : colorBoxes) {
            ColorPalette.ColorSwatch swatch = colorBox.averageColor();
            if (!isSwatchInvalid(swatch)) {
                swatches.add(swatch);
            }
        }

        return swatches;
    }

    public List<ColorPalette.ColorSwatch> getSwatches() {
        return swatches;
    }

    /**
     * Starts from one box spanning every distinct color; the queue's capacity argument is only its
     * initial size.
     */
    public final List<ColorPalette.ColorSwatch> splitBoxes(int maxColors) {
        PriorityQueue colorBoxes = new PriorityQueue(maxColors, colorOrder);
        colorBoxes.offer(new ColorBox(0, colors.length - 1));
        splitUntil(colorBoxes, maxColors);
        return filterSwatches(colorBoxes);
    }

    /**
     * Returns true when any configured filter rejects the expanded color, judged on HSL values
     * computed into the shared buffer.
     */
    public final boolean isBlackOrWhite(int color) {
        int rgb = colorOfIndex(color);
        ColorConversions.rgbToHsl(rgb, this.hsvBuffer);
        return isInvalidHsl(rgb, this.hsvBuffer);
    }

    public final boolean isInvalidHsl(int color, float[] hsv) {
        // With a null or empty filter array nothing is rejected; otherwise the first filter that
        // disallows the color decides and later filters are skipped.
        if (this.limitedPalette != null && this.limitedPalette.length > 0) {
            int i = 0;

            for (int count = this.limitedPalette.length; i < count; ++i) {
                if (!this.limitedPalette[i].isAllowed(color, hsv)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean isSwatchInvalid(ColorPalette.ColorSwatch swatch) {
        return isInvalidHsl(swatch.getRgb(), swatch.getHsl());
    }

    /**
     * Each round takes the largest-volume box. Because split shrinks that box in place, the new
     * half is offered first and the shrunk box is offered again afterwards, so the queue orders it
     * by its updated volume. The loop ends at maxCount boxes, or when the polled box is null or
     * holds one color.
     */
    public final void splitUntil(PriorityQueue<ColorBox> colorBoxes, int maxCount) {
        while (colorBoxes.size() < maxCount) {
            ColorBox colorBox = colorBoxes.poll();
            if (colorBox == null || !colorBox.canSplit()) {
                break;
            }
            colorBoxes.offer(colorBox.split());
            colorBoxes.offer(colorBox);
        }
    }

    /**
     * Rescales a component between bit widths by shifting, then masks to the target width; e.g. 25
     * from 5 to 8 bits is 25<<3 = 200, and 200 from 8 to 5 bits is 200>>3 = 25.
     */
    public static int quantizeComponent(int value, int from, int to) {
        if (to > from) {
            return value << to - from & (1 << to) - 1;
        } else {
            return value >> from - to & (1 << to) - 1;
        }
    }

    /**
     * These three read the 5-bit fields of a packed index: blue bits 0–4, green 5–9, red 10–14.
     */
    public static int blueOf(int color) {
        return color & 31;
    }

    public static int greenOf(int color) {
        return color >> 5 & 31;
    }

    public static int redOf(int color) {
        return color >> 10 & 31;
    }

    /**
     * Inclusive range [lowerIndex, upperIndex] of the colors array, with cached per-channel bounds
     * and pixel population; it is an inner class because it reads the quantizer's colors and
     * histogram.
     */
    public class ColorBox {
        public int population;
        public int minRed;
        public int maxRed;
        public int minGreen;
        public int maxGreen;
        public int minBlue;
        public int maxBlue;
        public int lowerIndex;
        public int upperIndex;

        public ColorBox(int lowerIndex, int upperIndex) {
            this.lowerIndex = lowerIndex;
            this.upperIndex = upperIndex;
            // Stats must exist at construction, because volume, which the queue comparator uses,
            // reads them.
            this.updateStats();
        }

        public final boolean canSplit() {
            return this.colorCount() > 1;
        }

        /**
         * Returns the last index of the lower half. After the range is sorted by its longest
         * channel, that index is the first one where the running pixel count reaches half the
         * population, capped at upperIndex - 1 so the upper half keeps at least one color. E.g.
         * counts 1, 1, 10 at indices 0–2 give population 12 and midpoint 6; the sum reaches 12 at
         * index 2, which is capped to 1, giving halves [0..1] and [2..2].
         */
        public final int findSplitPoint() {
            int longestDimension = this.longestDimension();
            int[] colors = ColorQuantizer.this.colors;
            int[] histogram = ColorQuantizer.this.histogram;
            // Sort the box by its longest dimension, then restore the packed component order
            ColorQuantizer.modifyHsvRange(colors, longestDimension, lowerIndex, upperIndex);
            Arrays.sort(colors, lowerIndex, upperIndex + 1);
            ColorQuantizer.modifyHsvRange(colors, longestDimension, lowerIndex, upperIndex);
            int midPoint = this.population / 2;
            int count = 0;
            for (int i = lowerIndex; i <= upperIndex; i++) {
                count += histogram[colors[i]];
                if (count >= midPoint) {
                    return Math.min(upperIndex - 1, i);
                }
            }
            return lowerIndex;
        }

        /**
         * Rescans the range to recompute each channel's minimum and maximum and the summed pixel
         * count; this must run whenever the range bounds change.
         */
        public final void updateStats() {
            int[] colors = ColorQuantizer.this.colors;
            int[] histogram = ColorQuantizer.this.histogram;
            int minRed = Integer.MAX_VALUE;
            int minGreen = Integer.MAX_VALUE;
            int minBlue = Integer.MAX_VALUE;
            int maxRed = Integer.MIN_VALUE;
            int maxGreen = Integer.MIN_VALUE;
            int maxBlue = Integer.MIN_VALUE;
            int count = 0;

            for (int i = lowerIndex; i <= upperIndex; i++) {
                int color = colors[i];
                count += histogram[color];
                int red = ColorQuantizer.redOf(color);
                int green = ColorQuantizer.greenOf(color);
                int blue = ColorQuantizer.blueOf(color);
                if (red > maxRed) {
                    maxRed = red;
                }

                if (red < minRed) {
                    minRed = red;
                }

                if (green > maxGreen) {
                    maxGreen = green;
                }

                if (green < minGreen) {
                    minGreen = green;
                }

                if (blue > maxBlue) {
                    maxBlue = blue;
                }

                if (blue < minBlue) {
                    minBlue = blue;
                }
            }

            this.minRed = minRed;
            this.maxRed = maxRed;
            this.minGreen = minGreen;
            this.maxGreen = maxGreen;
            this.minBlue = minBlue;
            this.maxBlue = maxBlue;
            this.population = count;
        }

        /**
         * Weights each 5-bit channel by its pixel count, divides as float, rounds and expands to 8
         * bits; e.g. red 10 with 3 pixels and red 20 with 1 pixel gives 50/4 = 12.5, rounded to 13
         * and expanded to 104.
         */
        public final ColorPalette.ColorSwatch averageColor() {
            int[] colors = ColorQuantizer.this.colors;
            int[] histogram = ColorQuantizer.this.histogram;
            int redSum = 0;
            int totalPopulation = 0;
            int greenSum = 0;
            int blueSum = 0;

            for (int i = lowerIndex; i <= upperIndex; i++) {
                int color = colors[i];
                int colorPopulation = histogram[color];
                totalPopulation += colorPopulation;
                redSum += ColorQuantizer.redOf(color) * colorPopulation;
                greenSum += ColorQuantizer.greenOf(color) * colorPopulation;
                blueSum += colorPopulation * ColorQuantizer.blueOf(color);
            }

            float total = totalPopulation;
            int red = Math.round(redSum / total);
            int green = Math.round(greenSum / total);
            int blue = Math.round(blueSum / total);
            return new ColorPalette.ColorSwatch(ColorQuantizer.rgbFromComponents(red, green, blue), totalPopulation);
        }

        public final int colorCount() {
            return this.upperIndex + 1 - this.lowerIndex;
        }

        /**
         * Returns -3, -2 or -1 for red, green or blue, the axis codes modifyHsvRange takes; ties
         * go to red, then green.
         */
        public final int longestDimension() {
            int redLength = this.maxRed - this.minRed;
            int greenLength = this.maxGreen - this.minGreen;
            int blueLength = this.maxBlue - this.minBlue;
            return redLength >= greenLength && redLength >= blueLength ? -3 : (greenLength >= redLength && greenLength >= blueLength ? -2 : -1);
        }

        /**
         * Counts the inclusive grid cells the bounds span; e.g. red 3–5, green 0–0 and blue 2–3
         * give 3*1*2 = 6.
         */
        public final int volume() {
            return (this.maxRed - this.minRed + 1) * (this.maxGreen - this.minGreen + 1) * (this.maxBlue - this.minBlue + 1);
        }

        /**
         * The new box takes the upper part of the range, and this box shrinks to the lower part
         * and recomputes its stats; a one-color range throws instead.
         */
        public final ColorBox split() {
            if (this.canSplit()) {
                int splitPoint = this.findSplitPoint();
                ColorBox newBox = ColorQuantizer.this.new ColorBox(splitPoint + 1, this.upperIndex);
                this.upperIndex = splitPoint;
                this.updateStats();
                return newBox;
            } else {
                throw new IllegalStateException("Can not split a box with only 1 color");
            }
        }
    }
}
