package com.garnonex.SBGitaHi4;

import android.os.Bundle;

import unnamed.SlidingPanelListener;
import unnamed.dm8;
import unnamed.em8;

/**
 * Base activity that adds a navigation drawer
 */
public abstract class BaseDrawerAppCompatActivity extends BaseAppCompatActivity {

    public dm8 drawer;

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
        drawer.f(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        dm8 currentDrawer = drawer;
        // Back is handled in priority order: the drawer when this check passes, then the subclass
        // back action, then the default behaviour.
        if (currentDrawer != null && currentDrawer.d()) {
            drawer.b();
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

        dm8.c slidingCallback = new SlidingPanelListener(this);
        em8 builder = new em8();
        builder.m(this);
        builder.w(toolbar);
        builder.o(true);
        builder.p(R.layout.materialize_drawer_view);
        builder.q(getAccountHeader());
        builder.s(getDrawerListener());
        builder.r(slidingCallback);
        builder.t(savedInstanceState);
        builder.v(true);
        builder.u(-1L);
        // configureDrawer may adjust the builder but must return a builder, because the drawer is
        // built from its return value.
        drawer = configureDrawer(builder).a();

        if (drawer.d()) {
            slidingCallback.a(null);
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
    public abstract em8 configureDrawer(em8 builder);

    /**
     * @return account header for drawer
     */
    public abstract dm8.a getAccountHeader();

    /**
     * @return drawer item listener for drawer
     */
    public abstract dm8.d getDrawerListener();
}
