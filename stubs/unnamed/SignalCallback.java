// Stand-in for the ads SDK's ISignalCallback binder interface.
package unnamed;

import android.os.IInterface;

public interface SignalCallback extends IInterface {
}
