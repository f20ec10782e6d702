/*
 * Holds a title and an icon resource. The nested ViewHolder wraps the item_verse_recyclerview
 * layout, and bindView copies the two values onto its views. The layout's subtitle and extra-info
 * views are hidden because this row uses neither.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.SBGitaHi4.R;

import java.util.List;

/**
 * A row of the Pustak path's lists: an icon and a title (a pustak's name or a shlok's label).
 */
public class ShlokItem extends ListItemBase<ShlokItem, ShlokItem.ViewHolder> {

    public final String title;
    public final int imageRes;

    public ShlokItem(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }

    /**
     * Looks up the views once per holder so that each bind doesn't search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            // Hidden when the holder is made; bindView never touches these two views.
            view.findViewById(R.id.tv_sub_title).setVisibility(View.GONE);
            view.findViewById(R.id.tv_extra_info).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_verse_recyclerview;
    }

    @Override
    public int getType() {
        return R.id.verse_mainLayout;
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        holder.imageView.setImageResource(imageRes);
        holder.titleView.setText(title);
    }
}
