// Stand-in for MaterialDrawer's DrawerBuilder.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toolbar;

public class DrawerBuilder {

    Activity activity;
    Toolbar toolbar;
    boolean actionBarDrawerToggle = true;
    /**
     * This starts at 0 and the stub's Drawer inflates it as given, unlike MaterialDrawer, which
     * falls back to its own layout.
     */
    int drawerLayoutRes;
    Drawer.OnDrawerItemClickListener itemClickListener;
    Drawer.OnDrawerListener drawerListener;
    /**
     * The navigation listener and selected item are stored but never read by this stub's Drawer,
     * unlike MaterialDrawer, which uses both.
     */
    Drawer.OnDrawerNavigationListener navigationListener;
    Bundle savedInstance;
    long selectedItem = -1L;
    boolean closeOnClick = true;

    public DrawerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public DrawerBuilder withToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public DrawerBuilder withActionBarDrawerToggle(boolean actionBarDrawerToggle) {
        this.actionBarDrawerToggle = actionBarDrawerToggle;
        return this;
    }

    public DrawerBuilder withDrawerLayout(int drawerLayoutRes) {
        this.drawerLayoutRes = drawerLayoutRes;
        return this;
    }

    public DrawerBuilder withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public DrawerBuilder withOnDrawerListener(Drawer.OnDrawerListener listener) {
        drawerListener = listener;
        return this;
    }

    public DrawerBuilder withOnDrawerNavigationListener(Drawer.OnDrawerNavigationListener listener) {
        navigationListener = listener;
        return this;
    }

    public DrawerBuilder withSavedInstance(Bundle savedInstance) {
        this.savedInstance = savedInstance;
        return this;
    }

    public DrawerBuilder withSelectedItem(long selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }

    public DrawerBuilder withCloseOnClick(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    public Drawer build() {
        return new Drawer(this);
    }
}
