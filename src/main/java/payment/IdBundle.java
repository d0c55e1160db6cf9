/*
 * Immutable pair of an int and a Bundle kept by reference, with a wallet.parcel TypedParcelCreator
 * built with 21 as its CREATOR.
 */
package payment;

import android.os.Bundle;

import wallet.parcel.TypedParcelCreator;

public class IdBundle
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(21);

	public final int idParam;
	public final Bundle bundle;

	public IdBundle (int idParam, Bundle bundle)
	{
		this.idParam = idParam;
		this.bundle = bundle;
	}
}
