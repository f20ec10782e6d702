// Stand-in for MaterialDrawer's DrawerBuilder (shrunk em8: m = withActivity, w = withToolbar,
// o = withActionBarDrawerToggle, p = withDrawerLayout, q = withOnDrawerItemClickListener,
// r = withOnDrawerListener, s = withOnDrawerNavigationListener, t = withSavedInstance,
// u = withSelectedItem, v = withCloseOnClick, a = build).
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toolbar;

public class em8 {

    Activity activity;
    Toolbar toolbar;
    boolean actionBarDrawerToggle = true;
    int drawerLayoutRes;
    dm8.a itemClickListener;
    dm8.c drawerListener;
    dm8.d navigationListener;
    Bundle savedInstance;
    long selectedItem = -1L;
    boolean closeOnClick = true;

    public em8 m(Activity activity) {
        this.activity = activity;
        return this;
    }

    public em8 w(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public em8 o(boolean actionBarDrawerToggle) {
        this.actionBarDrawerToggle = actionBarDrawerToggle;
        return this;
    }

    public em8 p(int drawerLayoutRes) {
        this.drawerLayoutRes = drawerLayoutRes;
        return this;
    }

    public em8 q(dm8.a listener) {
        itemClickListener = listener;
        return this;
    }

    public em8 r(dm8.c listener) {
        drawerListener = listener;
        return this;
    }

    public em8 s(dm8.d listener) {
        navigationListener = listener;
        return this;
    }

    public em8 t(Bundle savedInstance) {
        this.savedInstance = savedInstance;
        return this;
    }

    public em8 u(long selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }

    public em8 v(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    public dm8 a() {
        return new dm8(this);
    }
}
