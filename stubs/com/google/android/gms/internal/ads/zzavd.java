// Stand-in for the ads SDK's parcelable zzavd, read back by AdParcelCreator.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class zzavd {
    public zzavd(Parcel parcel) {
    }
}
