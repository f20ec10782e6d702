/*
 * Parcelable creator that rebuilds zzavd objects from a Parcel and allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzavd;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzavd(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls; the platform fills the slots as it reads each element.
        return new zzavd[size];
    }
}
