/*
 * Mutable pair of ints and a flag; IntArrayFlag has the same fields plus an array.
 */
package savedstate;

public class IntPairFlag
{
	public int first;
	public int second;
	public boolean flag;
}
