// Stand-in for MaterialDrawer's ExpandableDrawerItem: a drawer row with sub items, which the drawer
// lists below it once the item is set up (expanded).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpandableItem extends BaseDrawerItem {

    public final List<IDrawerItem> subItems = new ArrayList<>();
    public boolean expanded;

    public void setup() {
        expanded = true;
    }

    public void addSubItems(IDrawerItem... items) {
        subItems.addAll(Arrays.asList(items));
    }
}
