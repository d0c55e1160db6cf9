// Stand-in for androidx.versionedparcelable.ParcelImpl: the served class's Parcel constructor is
// protected, and app.parcel.TypedParcelCreator calls it from another package.
package androidx.versionedparcelable;

import android.os.Parcel;

public class ParcelImpl {
    public final Object value;

    public ParcelImpl (Parcel parcel) {
        // androidx reads a VersionedParcelable here; this stub reads any parcel value.
        value = parcel.readValue(ParcelImpl.class.getClassLoader());
    }
}
