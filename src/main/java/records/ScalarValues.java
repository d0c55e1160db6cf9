/*
 * Immutable mix of primitive and boxed scalars with a wallet.parcel TypedParcelCreator built with
 * 12 as its CREATOR.
 */
package records;

import wallet.parcel.TypedParcelCreator;

public class ScalarValues
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(12);

	public final int intVal;
	public final String strA;
	public final long longVal;
	/**
	 * objLong, objFloat and objDouble are boxed, so each may be null where intVal and longVal
	 * cannot; unboxing a null one throws NullPointerException.
	 */
	public final Long objLong;
	public final Float objFloat;
	public final String strB;
	public final String strC;
	public final Double objDouble;

	public ScalarValues (int intVal, String strA, long longVal, Long objLong, Float objFloat, String strB, String strC, Double objDouble)
	{
		this.intVal = intVal;
		this.strA = strA;
		this.longVal = longVal;
		this.objLong = objLong;
		this.objFloat = objFloat;
		this.strB = strB;
		this.strC = strC;
		this.objDouble = objDouble;
	}
}
