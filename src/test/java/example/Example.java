/*
 * Writes a TokenInfo by hand in the safe-parcel layout and reads it back with a type 0 creator. It
 * then feeds the label into a kind 5 TaskRunnable and prints both results under Robolectric.
 */
package example;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.TaskRunnable;
import app.parcel.TokenInfo;
import app.parcel.TypedParcelCreator;
import concurrent.ScheduledTaskFuture;
import util.ValueHolder;

/** Reads a TokenInfo from a parcel and runs a TaskRunnable, under Robolectric as the host. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run () throws Exception {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header position, which finishObjectHeader needs in order
        // to fill in the object's size.
        int header = beginObjectHeader(parcel);
        writeString(parcel, 2, "card", false);
        writeString(parcel, 3, "4242", false);
        writeInt(parcel, 4, 1);
        finishObjectHeader(parcel, header);
        // The parcel must be rewound before createFromParcel, or reading would start past the
        // data.
        parcel.setDataPosition(0);
        TokenInfo token = (TokenInfo) new TypedParcelCreator(0).createFromParcel(parcel);
        System.out.println("TokenInfo: label=" + token.label + " value=" + token.value + " kind=" + token.kind);

        ValueHolder holder = new ValueHolder();
        holder.value = new ScheduledTaskFuture();
        // Kind 5 runs the callable at once and completes the future held in holder.value, so get
        // prints CARD without waiting.
        new TaskRunnable((java.util.concurrent.Callable<Object>) () -> token.label.toUpperCase(), 5, holder).run();
        System.out.println("TaskRunnable kind 5 resolved the future with: " + ((ScheduledTaskFuture) holder.value).get());
    }
}
