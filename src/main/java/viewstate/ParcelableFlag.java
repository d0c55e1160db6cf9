package viewstate;

import android.os.Parcel;
import android.view.AbsSavedState;

/**
 * Saved view state: its constructor reads the super state, and the creator then reads flag.
 */
public class ParcelableFlag extends AbsSavedState
{
	public boolean flag;

	/**
	 * flag stays false until it is assigned after this constructor.
	 */
	public ParcelableFlag (Parcel source)
	{
		super(source);
	}
}
