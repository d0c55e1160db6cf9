package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.function.Consumer;

/** Writes test objects in the safe parcel layout with play-services-basement's SafeParcelWriter. */
public final class SafeParcels {

    /** An object whose fields are written by fields, inside an object header. */
    public static Parcelable object (Consumer<Parcel> fields) {
        return new Parcelable() {
            @Override
            public void writeToParcel (Parcel parcel, int flags) {
                // The header position is kept so finishObjectHeader can go back and fill in the
                // object's size once the fields are written.
                int header = SafeParcelWriter.beginObjectHeader(parcel);
                fields.accept(parcel);
                SafeParcelWriter.finishObjectHeader(parcel, header);
            }

            @Override
            public int describeContents () {
                return 0;
            }
        };
    }

    /** A parcel that holds object(fields), positioned at its start. */
    public static Parcel parcel (Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        object(fields).writeToParcel(parcel, 0);
        // Rewinds to the start so a reader sees the header first.
        parcel.setDataPosition(0);
        return parcel;
    }
}
