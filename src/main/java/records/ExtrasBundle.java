/*
 * Immutable wrapper around a Bundle, nested in SubPayload, with a TypedParcelCreator built with 9
 * as its CREATOR.
 */
package records;

import android.os.Bundle;

import wallet.parcel.TypedParcelCreator;

public class ExtrasBundle
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(9);

	public final Bundle bundle;

	public ExtrasBundle (Bundle bundle)
	{
		this.bundle = bundle;
	}
}
