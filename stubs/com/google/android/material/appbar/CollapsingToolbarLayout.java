// Stand-in for material's CollapsingToolbarLayout: a FrameLayout that draws its title over its
// content (at the bottom left), in the given typeface.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {

    private CharSequence title;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        invalidate();
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Text appearances and the collapsed typeface are ignored in this stub, unlike Material, which
     * applies them to the title.
     */
    public void setExpandedTitleTextAppearance(int resId) {
    }

    public void setCollapsedTitleTextAppearance(int resId) {
    }

    public void setExpandedTitleTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setCollapsedTitleTypeface(Typeface typeface) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (title != null) {
            canvas.drawText(title.toString(), paint.getTextSize() / 2, getHeight() - paint.getTextSize() / 2, paint);
        }
    }
}
