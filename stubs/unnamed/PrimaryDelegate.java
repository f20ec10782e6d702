// Stand-in for the ads SDK's lifecycle delegate that DelegatingAdapter forwards to.
package unnamed;

import android.os.Bundle;

public interface PrimaryDelegate {
    boolean handleRestore(Bundle extras);
    void handleCreate(Bundle extras);
    void handleDestroy();
    void handleSave(Bundle extras);
}
