/*
 * Keeps entries in insertion order and builds fresh views from them on each show, so an entry
 * added after show appears only on the next show. Both show and dismiss empty the container first,
 * so while the sheet is visible it replaces whatever the container held.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of entries (icon above title) shown as a grid inside the given container; tapping an
 * entry runs its click listener.
 */
public class BottomSheet {

    public final ViewGroup container;
    public final List<BottomSheetItem> items = new ArrayList<>();
    /**
     * Defaults to one column, which puts one entry per row.
     */
    public int columns = 1;

    public BottomSheet(View container) {
        this.container = (ViewGroup) container;
    }

    public void addItem(BottomSheetItem item) {
        items.add(item);
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void show() {
        Context context = container.getContext();
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(columns);
        // Converts 16dp to pixels; on a screen with density 2.0 this gives 32px on every side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (BottomSheetItem item : items) {
            TextView entry = new TextView(context);
            entry.setText(item.getTitle());
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(padding, padding, padding, padding);
            // Puts the icon above the title; a null icon leaves the entry as text only.
            entry.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            entry.setOnClickListener(item.getClickListener());
            grid.addView(entry);
        }
        // Clears the previous grid so that repeated show calls don't stack grids.
        container.removeAllViews();
        container.addView(grid);
        container.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
