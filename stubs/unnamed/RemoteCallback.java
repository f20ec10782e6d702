// Stand-in for the ads SDK's call on a remote listener.
package unnamed;

import android.os.RemoteException;

public interface RemoteCallback {
    void invoke() throws RemoteException;
}
