/*
 * Mutable holder for one bottom sheet entry's icon, title and click listener, exposed through
 * plain getters and setters over public fields. Nothing is checked, so any field may be null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class BottomSheetItem
{
    public Drawable icon;
    public String title;
    public View.OnClickListener clickListener;

    public Drawable getIcon() {
        return icon;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
