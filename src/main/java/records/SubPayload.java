/*
 * Immutable record of two strings, a long and a nested ExtrasBundle, three of which
 * MaskedWalletData holds, with a TypedParcelCreator built with 10 as its CREATOR.
 */
package records;

import wallet.parcel.TypedParcelCreator;

public class SubPayload
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(10);

	public final String firstName;
	public final ExtrasBundle extrasField;
	public final String lastName;
	public final long birthDate;

	public SubPayload (String firstName, ExtrasBundle extrasField, String lastName, long birthDate)
	{
		this.firstName = firstName;
		this.extrasField = extrasField;
		this.lastName = lastName;
		this.birthDate = birthDate;
	}
}
