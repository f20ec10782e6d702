// Stand-in for the ads SDK's mediation adapter base that DelegatingAdapter fills in.
package unnamed;

import android.os.Bundle;

import java.util.List;

public abstract class AdapterBase {
    public abstract String getName();
    public abstract DelegateInfo getSecondInfo();
    public abstract ObjectWrapper getFirstWrapper();
    public abstract String getSecondId();
    public abstract String getSecondName();
    public abstract List<?> getSecondList();
    public abstract DelegateRecord getSecondRecord();
    public abstract boolean onRestore(Bundle extras);
    public abstract void onCreate(Bundle extras);
    public abstract String getSecondTag();
    public abstract Bundle getSecondExtras();
    public abstract void onDestroy();
    public abstract DelegateMetadata getSecondMetadata();
    public abstract ObjectWrapper getSecondImage();
    public abstract String getSecondType();
    public abstract void onSave(Bundle extras);
}
