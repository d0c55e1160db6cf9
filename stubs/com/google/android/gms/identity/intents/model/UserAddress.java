// Stand-in for Google Play services' identity model UserAddress (not served): only its CREATOR,
// which reads past the object's fields.
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class UserAddress {
    public static final Parcelable.Creator<UserAddress> CREATOR = new Parcelable.Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel (Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new UserAddress();
        }

        @Override
        public UserAddress[] newArray (int size) {
            return new UserAddress[size];
        }
    };
}
