/*
 * Fieldless type whose CREATOR consumes one safe-parcel object from a Parcel and leaves the read
 * position just after it.
 */
package reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class ParcelableRef
{
	/** Reads past the object's fields; no field of it is kept. */
	public static final Parcelable.Creator<ParcelableRef> CREATOR = new Parcelable.Creator<ParcelableRef>()
	{
		@Override
		public ParcelableRef createFromParcel (Parcel parcel)
		{
			// validateObjectHeader reads the object header and returns its end position; the loop
			// then skips one field per header int until it reaches that end.
			int end = SafeParcelReader.validateObjectHeader(parcel);
			while (parcel.dataPosition() < end)
			{
				SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
			}
			// Throws a ParseException if the last skipped field ran past end, so a bad field size
			// fails here instead of shifting later reads.
			SafeParcelReader.ensureAtEnd(parcel, end);
			return new ParcelableRef();
		}

		@Override
		public ParcelableRef[] newArray (int size)
		{
			return new ParcelableRef[size];
		}
	};
}
