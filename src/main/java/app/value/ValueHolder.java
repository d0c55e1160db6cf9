package app.value;

import android.os.Parcel;
import android.view.AbsSavedState;

/** Saved state whose constructor reads its super state; the creator then reads value. */
public class ValueHolder extends AbsSavedState {
    public Integer value;

    /**
     * Reads only the super state, leaving value null until it is assigned.
     */
    public ValueHolder (Parcel parcel) {
        super(parcel);
    }
}
