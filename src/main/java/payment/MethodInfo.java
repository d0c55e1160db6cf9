/*
 * Mutable id and name with a wallet.parcel TypedParcelCreator built with 20 as its CREATOR.
 */
package payment;

import wallet.parcel.TypedParcelCreator;

public class MethodInfo
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(20);

	public int id;
	public String name;
}
