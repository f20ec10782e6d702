// Stand-in for Iconics' IconicsDrawable(Context, IIcon): the icon's name drawn as a short word in
// its colour ("restore" for gmd_restore_page), fitted to its bounds, at action-bar icon size
// (24dp) once sized.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;

public class IconDrawable extends Drawable {

    public final GoogleMaterial.Icon icon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int sizePx = -1;

    public IconDrawable(Context context, GoogleMaterial.Icon icon) {
        this.icon = icon;
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
    }

    /** IconicsDrawable.actionBar(): 24dp. */
    public IconDrawable setActionBarSize() {
        sizePx = Math.round(24 * density);
        invalidateSelf();
        return this;
    }

    /** IconicsDrawable.color(int). */
    public IconDrawable setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public void draw(Canvas canvas) {
        String word = icon.name().split("_")[1];
        Rect bounds = getBounds();
        paint.setTextAlign(Paint.Align.CENTER);
        // Draws a word rather than a font glyph: text starts at half the bounds height and shrinks
        // to fit, so in 48x48 bounds a word 60 px wide at size 24 gets size 24*48/60 = 19.2.
        paint.setTextSize(bounds.height() / 2f);
        float width = paint.measureText(word);
        if (width > bounds.width()) {
            paint.setTextSize(paint.getTextSize() * bounds.width() / width);
        }
        float baseline = bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(word, bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
