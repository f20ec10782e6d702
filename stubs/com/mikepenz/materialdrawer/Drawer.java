// Stand-in for MaterialDrawer's Drawer and its listeners (OnDrawerItemClickListener,
// OnDrawerListener, OnDrawerNavigationListener).
// The drawer is the layout materialize_drawer_view laid over the activity's content: a scrim
// with a list of the drawer items on the start side.
package com.mikepenz.materialdrawer;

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

import unnamed.ExpandableItem;
import unnamed.IDrawerItem;

public class Drawer {

    private static final String STATE_OPEN = "drawer.open";

    public interface OnDrawerItemClickListener {
        boolean onItemClick(View view, int position, IDrawerItem drawerItem);
    }

    public interface OnDrawerListener {
        void onDrawerOpened(View drawerView);
    }

    public interface OnDrawerNavigationListener {
        boolean onNavigationClickListener(View view);
    }

    public final List<IDrawerItem> items = new ArrayList<>();
    public final ArrayAdapter<IDrawerItem> adapter;
    public final View drawerView;
    private final DrawerBuilder builder;

    Drawer(final DrawerBuilder builder) {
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
                    closeDrawer();
                }
            }
        });
        // A touch on the scrim beside the list closes the drawer.
        drawerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawer();
            }
        });
        if (builder.toolbar != null && builder.actionBarDrawerToggle) {
            builder.toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
            builder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDrawerOpen()) {
                        closeDrawer();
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

    public boolean isDrawerOpen() {
        return drawerView.getVisibility() == View.VISIBLE;
    }

    /**
     * Only opening reaches the drawer listener in this stub, unlike MaterialDrawer, whose listener
     * also hears of closing and sliding.
     */
    public void openDrawer() {
        drawerView.setVisibility(View.VISIBLE);
        if (builder.drawerListener != null) {
            builder.drawerListener.onDrawerOpened(drawerView);
        }
    }

    public void closeDrawer() {
        drawerView.setVisibility(View.GONE);
    }

    /**
     * Neither this nor addItems notifies the adapter in this stub, unlike MaterialDrawer, which
     * refreshes the shown list when its items change.
     */
    public void removeAllItems() {
        items.clear();
    }

    /** An expanded item's sub items follow it. */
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

    /**
     * Only the open state is saved in this stub, unlike MaterialDrawer, which also keeps the
     * selection.
     */
    public Bundle saveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putBoolean(STATE_OPEN, isDrawerOpen());
        }
        return outState;
    }
}
