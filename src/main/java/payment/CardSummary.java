/*
 * Mutable id, name and last4 record with a wallet.parcel TypedParcelCreator built with 24 as its
 * CREATOR.
 */
package payment;

import wallet.parcel.TypedParcelCreator;

public class CardSummary
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(24);

	public int id;
	public String name;
	public String last4;
}
