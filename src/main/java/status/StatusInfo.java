/*
 * Fieldless type whose CREATOR reads one safe-parcel object with the same header, skip and
 * end-check steps as ParcelableRef, then returns a new empty StatusInfo.
 */
package status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class StatusInfo
{
	/** Reads past the object's fields; no field of it is kept. */
	public static final Parcelable.Creator<StatusInfo> CREATOR = new Parcelable.Creator<StatusInfo>()
	{
		@Override
		public StatusInfo createFromParcel (Parcel parcel)
		{
			int end = SafeParcelReader.validateObjectHeader(parcel);
			while (parcel.dataPosition() < end)
			{
				// Each readInt is a field header; skipUnknownField uses the size it encodes to
				// jump over that field's payload, whatever the field id.
				SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
			}
			SafeParcelReader.ensureAtEnd(parcel, end);
			return new StatusInfo();
		}

		@Override
		public StatusInfo[] newArray (int size)
		{
			return new StatusInfo[size];
		}
	};
}
