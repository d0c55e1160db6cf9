/*
 * Immutable record of two ints and two strings, fixed by the constructor, with a wallet.parcel
 * TypedParcelCreator built with 22 as its CREATOR.
 */
package payment;

import wallet.parcel.TypedParcelCreator;

public class ErrorDetails
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(22);

	public final int primary;
	public final int code;
	public final String detailMessage;
	public final String secondary;

	/**
	 * Arguments follow field order; primary and code are both int, so a swapped pair still
	 * compiles.
	 */
	public ErrorDetails (int primary, int code, String detailMessage, String secondary)
	{
		this.primary = primary;
		this.code = code;
		this.detailMessage = detailMessage;
		this.secondary = secondary;
	}
}
