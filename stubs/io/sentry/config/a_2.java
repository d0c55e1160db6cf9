// Stand-in for the code base's renamed copy of play-services-basement's SafeParcelReader: each
// member hands on to com.google.android.gms.common.internal.safeparcel.SafeParcelReader.
package io.sentry.config;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class a_2 {

    public static int D0 (Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void J (Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void z0 (Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int s0 (Parcel parcel, int header) {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static String D (Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static int q0 (Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long r0 (Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean n0 (Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static Bundle u (Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static byte[] v (Parcel parcel, int header) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static int[] A (Parcel parcel, int header) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    public static String[] E (Parcel parcel, int header) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static ArrayList<String> F (Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static ArrayList<Integer> B (Parcel parcel, int header) {
        return SafeParcelReader.createIntegerList(parcel, header);
    }

    public static <T> T[] G (Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> H (Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /** Reads one nested object with creator; a size of 0 gives null. */
    public static Object C (Parcel parcel, int header, Parcelable.Creator<?> creator) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object result = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return result;
    }

    /** Checks that the field of header has size n. */
    public static void H0 (Parcel parcel, int header, int n) {
        G0(parcel, SafeParcelReader.readSize(parcel, header), n);
    }

    public static void G0 (Parcel parcel, int size, int n) {
        if (size != n) {
            throw new SafeParcelReader.ParseException("Expected size " + n + " got " + size, parcel);
        }
    }
}
