/*
 * Mutable record of an Integer list, two booleans and a count, with a TypedParcelCreator built
 * with 28; nothing here keeps count equal to items.size().
 */
package payment;

import java.util.ArrayList;

import wallet.parcel.TypedParcelCreator;

public class ListFlags
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(28);

	public ArrayList<Integer> items;
	public boolean flag1;
	public boolean flag;
	public int count;
}
