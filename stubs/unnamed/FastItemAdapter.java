// Stand-in for FastAdapter's FastItemAdapter<Item>: a RecyclerView adapter over a list of items,
// each making and binding its own row, with an item click listener.
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FastItemAdapter<Item extends ListItemBase> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter<Item> {

    private final List<Item> items = new ArrayList<>();
    private ItemClickListener<Item> onItemClickListener;

    public FastItemAdapter<Item> add(Item item) {
        items.add(item);
        notifyDataSetChanged();
        return this;
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    public FastItemAdapter<Item> setOnItemClickListener(ItemClickListener<Item> listener) {
        onItemClickListener = listener;
        return this;
    }

    /** Nothing is selected or expanded in these lists, so there is no state to restore. */
    public FastItemAdapter<Item> restoreInstanceState(Bundle savedInstanceState) {
        return this;
    }

    // Returns outState unchanged, while FastAdapter writes its selection and expansion state into
    // the bundle.
    public Bundle saveInstanceState(Bundle outState) {
        return outState;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Item item : items) {
            if (item.getType() == viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(), parent, false);
                return item.createViewHolder(v);
            }
        }
        throw new IllegalArgumentException("No item of type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Item item = items.get(position);
        item.bindView(holder, Collections.emptyList());
        // The listener gets the position captured at bind time, while FastAdapter reads the
        // holder's adapter position when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, FastItemAdapter.this, item, position);
                }
            }
        });
    }
}
