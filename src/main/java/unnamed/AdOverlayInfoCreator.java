/*
 * Rebuilds a zzc object from a safe-parcel encoded Parcel and creates typed zzc arrays, as
 * Parcelable.Creator requires. createFromParcel reads the object header to learn where the payload
 * ends. It then loops over field headers until the parcel position reaches that end, storing each
 * known id in a local. Fields missing from the parcel keep their defaults of null or false, and
 * all values go to the zzc constructor in id order.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdOverlayInfoCreator
		implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// validateObjectHeader returns the end position of this object's payload, and the loop
		// below must not read past it.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String field2 = null;
		String field3 = null;
		String field4 = null;
		String field5 = null;
		String field6 = null;
		String field7 = null;
		String field8 = null;
		Intent intent = null;
		IBinder iBinder = null;
		boolean flag = false;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// Ids 2 through 8 are strings, 9 an Intent, 10 a binder and 11 a boolean; any other
			// id, including 1, falls through to the skip below.
			switch (SafeParcelReader.getFieldId(header)) {
				case 2: {
					field2 = SafeParcelReader.createString(parcel, header);
					// continue returns to the loop test, so only unmatched ids reach
					// skipUnknownField.
					continue;
				}
				case 3: {
					field3 = SafeParcelReader.createString(parcel, header);
					continue;
				}
				case 4: {
					field4 = SafeParcelReader.createString(parcel, header);
					continue;
				}
				case 5: {
					field5 = SafeParcelReader.createString(parcel, header);
					continue;
				}
				case 6: {
					field6 = SafeParcelReader.createString(parcel, header);
					continue;
				}
				case 7: {
					field7 = SafeParcelReader.createString(parcel, header);
					continue;
				}
				case 8: {
					field8 = SafeParcelReader.createString(parcel, header);
					continue;
				}
				case 9: {
					intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
					continue;
				}
				case 10: {
					iBinder = SafeParcelReader.readIBinder(parcel, header);
					continue;
				}
				case 11: {
					flag = SafeParcelReader.readBoolean(parcel, header);
					continue;
				}
			}
			// The skip uses the size in the field header, so the next read starts at the following
			// field and extra fields written by another encoder are tolerated.
			SafeParcelReader.skipUnknownField(parcel, header);
		}
		// Throws if reading stopped anywhere other than exactly at end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new zzc(field2, field3, field4, field5, field6, field7, field8, intent, iBinder, flag);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzc[size];
	}
}
