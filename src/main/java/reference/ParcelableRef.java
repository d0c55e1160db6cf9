package reference;

import android.os.Parcel;
import android.os.Parcelable;

import io.sentry.config.a_2;

public class ParcelableRef
{
	/** Reads past the object's fields; no field of it is kept. */
	public static final Parcelable.Creator<ParcelableRef> CREATOR = new Parcelable.Creator<ParcelableRef>()
	{
		@Override
		public ParcelableRef createFromParcel (Parcel parcel)
		{
			int end = a_2.D0(parcel);
			while (parcel.dataPosition() < end)
			{
				a_2.z0(parcel, parcel.readInt());
			}
			a_2.J(parcel, end);
			return new ParcelableRef();
		}

		@Override
		public ParcelableRef[] newArray (int size)
		{
			return new ParcelableRef[size];
		}
	};
}
