/*
 * Carries one PendingIntent in a public field that callers set and read directly.
 */
package app.parcel;

import android.app.PendingIntent;

public class ResolutionHandle {
    public PendingIntent pendingIntent;
}
