/*
 * Mutable list of strings with a wallet.parcel TypedParcelCreator built with 23 as its CREATOR.
 */
package payment;

import java.util.ArrayList;

import wallet.parcel.TypedParcelCreator;

public class ItemList
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(23);

	public ArrayList<String> items;
}
