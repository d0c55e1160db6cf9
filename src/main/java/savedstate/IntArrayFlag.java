/*
 * Mutable pair of ints with a flag and an int array, with no creator.
 */
package savedstate;

public class IntArrayFlag
{
	public int first;
	public int second;
	public boolean flag;
	public int[] values;
}
