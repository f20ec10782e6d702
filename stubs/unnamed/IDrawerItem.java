// Stand-in for MaterialDrawer's IDrawerItem: an entry of the drawer's list (a row shows the
// item's toString()).
package unnamed;

public interface IDrawerItem {

    long getIdentifier();
}
