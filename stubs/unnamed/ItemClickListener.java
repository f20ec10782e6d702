// Stand-in for FastAdapter's listeners.OnClickListener<Item>: called with the row view, its
// adapter, the item and its position; true consumes the click.
package unnamed;

import android.view.View;

public interface ItemClickListener<Item> {
    boolean onItemClick(View v, IAdapter<Item> adapter, Item item, int position);
}
