/*
 * Mutable aggregate with no creator of its own, gathering flags, a string, a byte array, a Bundle
 * and the nested ListFlags, ItemList, IdBundle and CardSummary.
 */
package payment;

import android.os.Bundle;

import java.util.ArrayList;

public class ExtendedState
{
	public boolean flagTwo;
	public boolean flagThree;
	public ListFlags listFlags;
	public boolean flagFour;
	public ItemList itemList;
	/**
	 * idBundleList holds Integers, not IdBundle objects; the single IdBundle sits in idBundle.
	 */
	public ArrayList<Integer> idBundleList;
	public IdBundle idBundle;
	public CardSummary cardSummary;
	public boolean flagOne;
	public String stringValue;
	public byte[] byteBlob;
	public Bundle bundleExtra;
}
