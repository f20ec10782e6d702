// Stand-in for MaterialDrawer's Drawer (shrunk dm8: d = isDrawerOpen, b = closeDrawer,
// f = saveInstanceState) and its listeners (dm8.a = OnDrawerItemClickListener,
// dm8.c = OnDrawerListener with a = onDrawerOpened, dm8.d = OnDrawerNavigationListener).
// The drawer is the layout materialize_drawer_view laid over the activity's content: a scrim
// with a list of the drawer items on the start side.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garnonex.SBGitaHi4.R;

import java.util.ArrayList;
import java.util.List;

public class dm8 {

    private static final String STATE_OPEN = "dm8.open";

    public interface a {
        boolean onItemClick(View view, int position, IDrawerItem drawerItem);
    }

    public interface c {
        void a(View drawerView);
    }

    public interface d {
        boolean onDrawerOpened(View view);
    }

    public final List<IDrawerItem> items = new ArrayList<>();
    public final ArrayAdapter<IDrawerItem> adapter;
    public final View drawerView;
    private final em8 builder;

    dm8(final em8 builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        drawerView = activity.getLayoutInflater().inflate(builder.drawerLayoutRes, content, false);
        content.addView(drawerView);
        ListView list = drawerView.findViewById(R.id.materialize_drawer_list);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean consumed = builder.itemClickListener != null
                        && builder.itemClickListener.onItemClick(view, position, items.get(position));
                if (!consumed && builder.closeOnClick) {
                    b();
                }
            }
        });
        // A touch on the scrim beside the list closes the drawer.
        drawerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b();
            }
        });
        if (builder.toolbar != null && builder.actionBarDrawerToggle) {
            builder.toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
            builder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (d()) {
                        b();
                    } else {
                        openDrawer();
                    }
                }
            });
        }
        if (builder.savedInstance != null && builder.savedInstance.getBoolean(STATE_OPEN)) {
            drawerView.setVisibility(View.VISIBLE);
        }
    }

    public boolean d() {
        return drawerView.getVisibility() == View.VISIBLE;
    }

    public void openDrawer() {
        drawerView.setVisibility(View.VISIBLE);
        if (builder.drawerListener != null) {
            builder.drawerListener.a(drawerView);
        }
    }

    public void b() {
        drawerView.setVisibility(View.GONE);
    }

    /** Drawer.removeAllItems. */
    public void reset() {
        items.clear();
    }

    /** Drawer.addItems; an expanded item's sub items follow it. */
    public void addItems(IDrawerItem... drawerItems) {
        for (IDrawerItem item : drawerItems) {
            items.add(item);
            if (item instanceof ExpandableItem && ((ExpandableItem) item).expanded) {
                items.addAll(((ExpandableItem) item).subItems);
            }
        }
    }

    public ArrayAdapter<IDrawerItem> getAdapter() {
        return adapter;
    }

    public Bundle f(Bundle outState) {
        if (outState != null) {
            outState.putBoolean(STATE_OPEN, d());
        }
        return outState;
    }
}
