/*
 * Client-side binder proxy that sends a generateSignals request as transaction 1 to the named
 * signal generator interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcfs;

public final class SignalGeneratorProxy extends BinderProxy implements SignalGenerator {

  public SignalGeneratorProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
  }

  @Override
  public final void generateSignals(
      ObjectWrapper context, zzcfs signalsBundle, SignalCallback callback) {
    // Arguments are written as context, bundle, then callback, and the receiving side must read
    // them back in that same order.
    Parcel parcel = obtainData();
    ParcelHelper.writeStrongInterface(parcel, context);
    ParcelHelper.writeParcelable(parcel, signalsBundle);
    ParcelHelper.writeStrongInterface(parcel, callback);
    transactAndReadException(1, parcel);
  }
}
