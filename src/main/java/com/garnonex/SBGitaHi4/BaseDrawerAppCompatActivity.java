package com.garnonex.SBGitaHi4;

import android.os.Bundle;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import unnamed.SlidingPanelListener;

/**
 * Base activity that adds a navigation drawer
 */
public abstract class BaseDrawerAppCompatActivity extends BaseAppCompatActivity {

    public Drawer drawer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after super.onCreate so the drawer builder receives the toolbar that setupToolbar
        // found. Reversing the order would pass null.
        super.onCreate(savedInstanceState);
        setupDrawer(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // drawer is assigned in onCreate, so it is set by the time state is saved.
        drawer.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: the drawer when this check passes, then the subclass
        // back action, then the default behaviour.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else if (hasDrawerBackAction()) {
            onDrawerBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Setup drawer
     *
     * @param savedInstanceState saved instance state
     */

    public final void setupDrawer(Bundle savedInstanceState) {

        Drawer.OnDrawerListener slidingCallback = new SlidingPanelListener(this);
        DrawerBuilder builder = new DrawerBuilder();
        builder.withActivity(this);
        builder.withToolbar(toolbar);
        builder.withActionBarDrawerToggle(true);
        builder.withDrawerLayout(R.layout.materialize_drawer_view);
        builder.withOnDrawerItemClickListener(getDrawerItemClickListener());
        builder.withOnDrawerNavigationListener(getDrawerNavigationListener());
        builder.withOnDrawerListener(slidingCallback);
        builder.withSavedInstance(savedInstanceState);
        builder.withCloseOnClick(true);
        builder.withSelectedItem(-1L);
        // configureDrawer may adjust the builder but must return a builder, because the drawer is
        // built from its return value.
        drawer = configureDrawer(builder).build();

        if (drawer.isDrawerOpen()) {
            slidingCallback.onDrawerOpened(null);
        }
    }

    /**
     * @return whether has drawer back action or not
     */
    public boolean hasDrawerBackAction() {
        return false;
    }

    /**
     * Action to take after drawer back is pressed
     */
    public abstract void onDrawerBackPressed();

    /**
     * Configure navigation drawer
     *
     * @param builder drawer builder
     * @return drawer builder
     */
    public abstract DrawerBuilder configureDrawer(DrawerBuilder builder);

    /**
     * @return drawer item click listener for drawer
     */
    public abstract Drawer.OnDrawerItemClickListener getDrawerItemClickListener();

    /**
     * @return navigation listener for drawer
     */
    public abstract Drawer.OnDrawerNavigationListener getDrawerNavigationListener();
}
