// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: RecyclerView lays its rows out
// vertically in order.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
