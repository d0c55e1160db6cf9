/*
 * Mutable aggregate without a creator, holding a PaymentAddress beside a separate UserAddress, a
 * MethodInfo, three strings and two Bundles.
 */
package payment;

import android.os.Bundle;

import com.google.android.gms.identity.intents.model.UserAddress;

public class TransactionData
{
	public String id;
	public PaymentAddress address;
	public UserAddress userAddress;
	public MethodInfo methodInfo;
	public String name;
	public Bundle extras;
	public String token;
	public Bundle extras1;
}
