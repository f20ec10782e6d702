/*
 * On each draw pass, paints one divider at the bottom edge of each attached child except the last.
 * Each divider spans the list's width between its left and right padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a divider under every row but the last.
 */
public class ShlokDividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public ShlokDividerDecoration(Context context, int drawableRes) {
        // Context.getDrawable(int) needs API 21. The single drawable is re-bounded for every row.
        divider = context.getDrawable(drawableRes);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Children are the attached views, not adapter positions, so the last visible child gets
        // no divider even when more rows follow off screen.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // Uses at least 1px, since a drawable with no intrinsic height reports -1 and would
            // otherwise be drawn with no height.
            divider.setBounds(left, top, right, top + Math.max(1, divider.getIntrinsicHeight()));
            divider.draw(canvas);
        }
    }
}
