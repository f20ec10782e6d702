// Stand-in for FastAdapter's AbstractItem<Item, VH>: a list row that names its layout and type,
// makes its view holder and binds/unbinds it.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ListItemBase<Item extends ListItemBase<?, ?>, VH extends RecyclerView.ViewHolder> {

    public abstract int getLayoutRes();

    public abstract int getType();

    public abstract VH createViewHolder(View v);

    public void bindView(VH holder, List<Object> payloads) {
    }

    public void unbindView(VH holder) {
    }
}
