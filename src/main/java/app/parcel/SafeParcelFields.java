package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The safe parcel reads that SafeParcelReader has no public call for: a nested object read with
 * any creator, and the size checks of fields that are read directly from the parcel.
 */
public final class SafeParcelFields {

    /** Reads one nested object with creator; a size of 0 gives null. */
    public static Object createObject (Parcel parcel, int header, Parcelable.Creator<?> creator) {
        int size = SafeParcelReader.readSize(parcel, header);
        // Taken after readSize, so start is the first byte of the field's data.
        int start = parcel.dataPosition();
        // A size of 0 returns at once, leaving the position just past the header.
        if (size == 0) {
            return null;
        }
        Object result = creator.createFromParcel(parcel);
        // Seeks to the field's end however much the creator consumed, so the next header lines up;
        // for example start 100 and size 24 give 124.
        parcel.setDataPosition(start + size);
        return result;
    }

    /** Checks that the field of header has the given size. */
    public static void ensureFieldSize (Parcel parcel, int header, int expected) {
        ensureSize(parcel, SafeParcelReader.readSize(parcel, header), expected);
    }

    /**
     * Throws ParseException naming both sizes when they differ; equal sizes return quietly.
     */
    public static void ensureSize (Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size, parcel);
        }
    }
}
