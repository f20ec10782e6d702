/*
 * Runs a remote callback only while the holder still has a listener, logging a RemoteException
 * from the call instead of propagating it.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallListener extends RemoteCallbackBase {
    public final RemoteHolder holder;
    public final RemoteCallback callback;

    public RemoteCallListener(RemoteHolder holder, RemoteCallback callback) {
        super();
        this.holder = holder;
        this.callback = callback;
    }

    @Override // unnamed.RemoteCallbackBase
    public final void execute() {
        // With no listener the call is skipped silently.
        if (RemoteHolder.getListener(this.holder) != null) {
            try {
                this.callback.invoke();
            } catch (RemoteException e) {
                AdsLog.logWarningMaybe("#007 Could not call remote method.", e);
            }
        }
    }
}
