/*
 * Immutable record of three strings, three longs, three SubPayloads, a ScalarValues and a boolean,
 * all fixed at construction.
 */
package records;

public class MaskedWalletData
{
	public final String maskedNumber;
	public final String apiMerchantHint;
	public final ScalarValues scalarValues;
	public final long createTime;
	public final boolean hasPlaceholder;
	public final String googleTransactionId;
	public final SubPayload detailsObj;
	public final long updateTime;
	public final SubPayload shippingObj;
	public final long unusedField;
	public final SubPayload rawDetailsObj;

	/**
	 * Arguments follow field order; the three SubPayload parameters share one type, so passing
	 * them in the wrong order still compiles.
	 */
	public MaskedWalletData (String maskedNumber, String apiMerchantHint, ScalarValues scalarValues, long createTime, boolean hasPlaceholder, String googleTransactionId, SubPayload detailsObj, long updateTime, SubPayload shippingObj, long unusedField, SubPayload rawDetailsObj)
	{
		this.maskedNumber = maskedNumber;
		this.apiMerchantHint = apiMerchantHint;
		this.scalarValues = scalarValues;
		this.createTime = createTime;
		this.hasPlaceholder = hasPlaceholder;
		this.googleTransactionId = googleTransactionId;
		this.detailsObj = detailsObj;
		this.updateTime = updateTime;
		this.shippingObj = shippingObj;
		this.unusedField = unusedField;
		this.rawDetailsObj = rawDetailsObj;
	}
}
