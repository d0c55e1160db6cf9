/*
 * Mutable holder of a string array, an int array, a RemoteViews and a byte array, with no creator.
 */
package wallet.parcel;

import android.widget.RemoteViews;

public class ViewsPayload
{
	public String[] names;
	public int[] ids;
	public RemoteViews views;
	public byte[] bytes;
}
