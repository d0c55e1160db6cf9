/*
 * Mutable record of ints, two int arrays with separate counts, three flags and an untyped list;
 * nothing here ties count or secondCount to the array lengths.
 */
package savedstate;

import java.util.ArrayList;

public class MultiIntArrays
{
	public int first;
	public int second;
	public int count;
	public int[] firstValues;
	public int secondCount;
	public int[] secondValues;
	public boolean flagA;
	public boolean flagB;
	public boolean flagC;
	public ArrayList list;
}
