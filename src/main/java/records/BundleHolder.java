/*
 * Immutable wrapper around one Bundle, held by reference and not copied.
 */
package records;

import android.os.Bundle;

public class BundleHolder
{
	public final Bundle bundle;

	public BundleHolder (Bundle bundle)
	{
		this.bundle = bundle;
	}
}
