/*
 * Immutable wrapper around one PendingIntent, unlike ResolutionHandle, whose field can be
 * reassigned.
 */
package wallet.parcel;

import android.app.PendingIntent;

public class PendingIntentHolder
{
	public final PendingIntent intent;

	public PendingIntentHolder (PendingIntent intent)
	{
		this.intent = intent;
	}
}
