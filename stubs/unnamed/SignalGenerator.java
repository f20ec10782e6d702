// Stand-in for the ads SDK's ISignalGenerator binder interface.
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzcfs;

public interface SignalGenerator extends IInterface {
    void generateSignals(ObjectWrapper context, zzcfs signalsBundle, SignalCallback callback);
}
