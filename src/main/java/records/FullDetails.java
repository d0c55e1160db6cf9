/*
 * Immutable record of thirty-two values, a mix of strings, longs, ints, booleans, one nullable
 * Boolean and a string list, all set by a single constructor call and not reassignable afterwards.
 * It has no creator of its own.
 */
package records;

import java.util.ArrayList;

public class FullDetails
{
	public final String googleTxnId;
	public final String instrumentDesc;
	public final String cardLabel;
	public final String cvnLabel;
	public final long expiration;
	public final long cardNetwork;
	public final String addressName;
	public final boolean usesBilling;
	public final boolean authTokenRequired;
	public final long maxTotal;
	public final String addressLine1;
	public final long userAcctId;
	public final long instrumentType;
	public final int minAge;
	public final boolean addressPhoneRequired;
	public final boolean phoneRequired;
	public final String addressLine2;
	/**
	 * shouldSave is a boxed Boolean, so unlike the other flags it can be null, a third unset
	 * state; unboxing it while null throws NullPointerException.
	 */
	public final Boolean shouldSave;
	public final long bankCode;
	/**
	 * Kept by reference, so later changes to the passed list show through this field.
	 */
	public final ArrayList<String> extraObjects;
	public final String maskedNumber;
	public final String addressCompany;
	public final String addressPhone;
	public final String apiMerchantHint;
	public final boolean shippingAddressRequired;
	public final long validTo;
	public final int rpcVersion;
	public final String addressPostal;
	public final int extraFlag;
	public final long validFrom;
	public final String googleId;
	public final String addressCountry;

	/**
	 * Positional arguments must follow field order exactly. Many neighbours share a type, such as
	 * the longs validTo and validFrom or the strings addressLine1 and addressLine2, so a swap
	 * compiles without error and only shows up as wrong data.
	 */
	public FullDetails (String googleTxnId, String instrumentDesc, String cardLabel, String cvnLabel, long expiration, long cardNetwork, String addressName, boolean usesBilling, boolean authTokenRequired, long maxTotal, String addressLine1, long userAcctId, long instrumentType, int minAge, boolean addressPhoneRequired, boolean phoneRequired, String addressLine2, Boolean shouldSave, long bankCode, ArrayList<String> extraObjects, String maskedNumber, String addressCompany, String addressPhone, String apiMerchantHint, boolean shippingAddressRequired, long validTo, int rpcVersion, String addressPostal, int extraFlag, long validFrom, String googleId, String addressCountry)
	{
		this.googleTxnId = googleTxnId;
		this.instrumentDesc = instrumentDesc;
		this.cardLabel = cardLabel;
		this.cvnLabel = cvnLabel;
		this.expiration = expiration;
		this.cardNetwork = cardNetwork;
		this.addressName = addressName;
		this.usesBilling = usesBilling;
		this.authTokenRequired = authTokenRequired;
		this.maxTotal = maxTotal;
		this.addressLine1 = addressLine1;
		this.userAcctId = userAcctId;
		this.instrumentType = instrumentType;
		this.minAge = minAge;
		this.addressPhoneRequired = addressPhoneRequired;
		this.phoneRequired = phoneRequired;
		this.addressLine2 = addressLine2;
		this.shouldSave = shouldSave;
		this.bankCode = bankCode;
		this.extraObjects = extraObjects;
		this.maskedNumber = maskedNumber;
		this.addressCompany = addressCompany;
		this.addressPhone = addressPhone;
		this.apiMerchantHint = apiMerchantHint;
		this.shippingAddressRequired = shippingAddressRequired;
		this.validTo = validTo;
		this.rpcVersion = rpcVersion;
		this.addressPostal = addressPostal;
		this.extraFlag = extraFlag;
		this.validFrom = validFrom;
		this.googleId = googleId;
		this.addressCountry = addressCountry;
	}
}
