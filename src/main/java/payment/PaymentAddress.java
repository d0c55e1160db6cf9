/*
 * Mutable record of three strings, an int type and a Play services UserAddress, with a
 * TypedParcelCreator built with 27 as its CREATOR.
 */
package payment;

import com.google.android.gms.identity.intents.model.UserAddress;

import wallet.parcel.TypedParcelCreator;

public class PaymentAddress
{
	public static final TypedParcelCreator CREATOR = new TypedParcelCreator(27);

	public String id;
	public String token;
	public String name;
	public int type;
	public UserAddress address;
}
