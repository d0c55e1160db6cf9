package status;

import android.os.Parcel;
import android.os.Parcelable;

import io.sentry.config.a_2;

public class StatusInfo
{
	/** Reads past the object's fields; no field of it is kept. */
	public static final Parcelable.Creator<StatusInfo> CREATOR = new Parcelable.Creator<StatusInfo>()
	{
		@Override
		public StatusInfo createFromParcel (Parcel parcel)
		{
			int end = a_2.D0(parcel);
			while (parcel.dataPosition() < end)
			{
				a_2.z0(parcel, parcel.readInt());
			}
			a_2.J(parcel, end);
			return new StatusInfo();
		}

		@Override
		public StatusInfo[] newArray (int size)
		{
			return new StatusInfo[size];
		}
	};
}
