// Stand-in for MaterialDrawer's SecondaryDrawerItem: a drawer row with a description, which can
// be disabled.
package unnamed;

public class SunItem extends BaseDrawerItem {

    public String description;
    public int iconRes;
    public boolean enabled = true;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return description == null ? name : name + "\n" + description;
    }
}
