// Stand-in for MaterialDrawer's BaseDrawerItem: a drawer row's name, icon, identifier and flags.
// The drawer stand-in's row shows toString(): the name.
package unnamed;

import android.graphics.Typeface;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;

public abstract class BaseDrawerItem implements IDrawerItem {

    public String name;
    public GoogleMaterial.Icon icon;
    public long identifier = -1L;
    public boolean selectable = true;
    public Typeface typeface;

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(GoogleMaterial.Icon icon) {
        this.icon = icon;
    }

    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return name;
    }
}
