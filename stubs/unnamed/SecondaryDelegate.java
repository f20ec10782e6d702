// Stand-in for the ads SDK's native ad mapper that DelegatingAdapter queries.
package unnamed;

import android.os.Bundle;

import java.util.List;

public interface SecondaryDelegate {
    DelegateInfo getInfo();
    String getId();
    String getName();
    List<?> getList();
    DelegateRecord getRecord();
    String getTag();
    Bundle getExtras();
    DelegateMetadata getMetadata();
    ObjectWrapper getImage();
    String getType();
}
