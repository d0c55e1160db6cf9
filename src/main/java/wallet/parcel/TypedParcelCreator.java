/*
 * Reads many different objects from an Android Parcel through one Parcelable.Creator. The kind
 * fixed at construction picks both the layout createFromParcel parses and the element type
 * newArray allocates. Most branches follow one pattern: validateObjectHeader gives the end offset,
 * a loop reads one header int per field and dispatches on its id to a typed reader while skipping
 * unknown ids, and ensureAtEnd checks the final position before the collected locals become the
 * result. Kinds 4, 5, 6 and 14 instead read raw values in a fixed order with no header. The same
 * kind must be used for both methods so that arrays match the objects produced.
 */
package wallet.parcel;

import reference.ParcelableRef;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.FullWallet;

import savedstate.IntArrayFlag;
import savedstate.MultiIntArrays;
import savedstate.IntPairFlag;

import records.BundleHolder;
import records.CodeInfo;
import records.ExtrasBundle;
import records.FullDetails;
import records.MaskedWalletData;
import records.ScalarValues;
import records.SubPayload;

import request.IntentRequest;
import request.ListRequest;
import request.ResultRequest;

import status.StatusInfo;

import viewstate.ParcelableFlag;

import java.util.ArrayList;

import payment.ActionData;
import payment.ExtendedState;
import payment.ItemList;
import payment.CardSummary;
import payment.ErrorDetails;
import payment.IdBundle;
import payment.ListFlags;
import payment.MethodInfo;
import payment.PaymentAddress;
import payment.TransactionData;
import app.parcel.SafeParcelFields;
import app.parcel.TokenInfo;
import app.parcel.WalletPerson;

/**
 * Parcelable creator shared by several types; {@code kind} selects the type that is read.
 */
public final class TypedParcelCreator implements Parcelable.Creator
{
	/**
	 * Selects the branch in both createFromParcel and newArray, and because it is final, one
	 * creator instance always produces one type. Values 0 through 28 have their own cases, and
	 * every other value, negative ones included, takes the default branch that builds a
	 * FullWallet.
	 */
	public final int kind;

	/**
	 * No range check is made, so an out-of-range kind is not rejected but is routed to the
	 * FullWallet branch in both methods.
	 */
	public TypedParcelCreator (int kind)
	{
		this.kind = kind;
	}

	/**
	 * Consumes one object's bytes starting at the parcel's current position and returns it as
	 * Object, which callers cast to the type matching kind. In the header-based branches a failed
	 * check throws instead of returning, and fields that never arrive keep the defaults set at the
	 * top of their branch.
	 */
	@Override
	public final Object createFromParcel (Parcel parcelPayload)
	{
		switch (kind)
		{
			// Kind 0: one byte array under field id 1. If that field is absent, message stays null
			// and ByteHolder receives null.
			case 0: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				byte[] message = null;
				// The loop runs by position rather than by a count of fields, so fields may arrive
				// in any order, and a repeated id simply overwrites the earlier value with the
				// later one.
				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					// The cast keeps the low 16 bits of the header int, which carry the field id,
					// while the upper bits carry the size that the readers use. For example, a
					// header of 0x00040001 gives id 1.
					switch ((char) field)
					{
						case 1:
							message = SafeParcelReader.createByteArray(parcelPayload, field);
							continue;
						default:
							// Ids without a case of their own are handed to skipUnknownField instead of
							// ending the loop.
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				// The loop exits only once the position reaches or passes payloadEnd, so a
				// position not equal to payloadEnd here means a field's declared size carried the
				// reader past the object's end, and the check throws instead of returning the
				// object.
				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new ByteHolder(message);
			}

			// Kind 1: a nested PendingIntent is read through PendingIntent.CREATOR under id 1, and
			// it stays null if that id never appears.
			case 1: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				PendingIntent intent = null;
				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							intent = (PendingIntent) SafeParcelFields.createObject(parcelPayload, field, PendingIntent.CREATOR);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new PendingIntentHolder(intent);
			}

			// Kind 2: four independent fields with ids 1 to 4. Any subset may be present, and the
			// missing ones stay null in the ViewsPayload.
			case 2: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String[] layouts = null;
				int[] ids = null;
				RemoteViews views = null;
				byte[] blob = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							layouts = SafeParcelReader.createStringArray(parcelPayload, field);
							continue;
						case 2:
							ids = SafeParcelReader.createIntArray(parcelPayload, field);
							continue;
						case 3:
							views = (RemoteViews) SafeParcelFields.createObject(parcelPayload, field, RemoteViews.CREATOR);
							continue;
						case 4:
							blob = SafeParcelReader.createByteArray(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				// The result is created only after ensureAtEnd has accepted the payload, so no
				// ViewsPayload exists for a payload that fails the end check.
				ViewsPayload result = new ViewsPayload();
				result.names = layouts;
				result.ids = ids;
				result.views = views;
				result.bytes = blob;
				return result;
			}

			// Kind 3: ids 2 and 3 hold latitude and longitude as 8-byte doubles. Id 1 and any
			// other id are skipped, and a missing coordinate stays 0.0.
			case 3: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				double lat = 0.0D;
				double lng = 0.0D;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							// ensureFieldSize receives the header together with the expected width
							// 8 before readDouble consumes eight bytes.
							SafeParcelFields.ensureFieldSize(parcelPayload, field, 8);
							lat = parcelPayload.readDouble();
							continue;
						case 3:
							SafeParcelFields.ensureFieldSize(parcelPayload, field, 8);
							lng = parcelPayload.readDouble();
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				// LatLng clamps latitude to the range -90 to 90 and normalizes longitude to -180
				// up to 180, so a read latitude of 95.0 ends up as 90.0.
				return new LatLng(lat, lng);
			}

			// Kind 4 has no safe-parcel header. Exactly three ints are read in the order first,
			// second, flag, so the writer must emit that same order, and no value can be skipped
			// or added.
			case 4: {
				IntPairFlag pair = new IntPairFlag();
				pair.first = parcelPayload.readInt();
				pair.second = parcelPayload.readInt();
				// Only the value 1 yields true, so 0, 2 and -1 all yield false.
				pair.flag = (parcelPayload.readInt() == 1);
				return pair;
			}

			// Kind 5 extends the kind 4 layout with a counted int array after the flag.
			case 5: {
				IntArrayFlag r = new IntArrayFlag();
				r.first = parcelPayload.readInt();
				r.second = parcelPayload.readInt();
				r.flag = (parcelPayload.readInt() == 1);
				// The count is always read, even for an empty array, so the writer must always
				// emit it.
				int len = parcelPayload.readInt();
				// A count of 0 or any negative count leaves values null and skips readIntArray. A
				// count of 3 allocates a three-element array, which readIntArray then fills.
				if (len > 0) {
					r.values = new int[len];
					parcelPayload.readIntArray(r.values);
				}
				return r;
			}

			// Kind 6: two ints, two counted int arrays, three flags and then a generic list, all
			// read by position with no field ids.
			case 6: {
				MultiIntArrays res = new MultiIntArrays();
				res.first = parcelPayload.readInt();
				res.second = parcelPayload.readInt();
				res.count = parcelPayload.readInt();
				if (res.count > 0) {
					res.firstValues = new int[res.count];
					parcelPayload.readIntArray(res.firstValues);
				}
				// secondCount sits after the first array's elements, so its position depends on
				// count. When count is 0 or less, no array read happens and firstValues stays
				// null.
				res.secondCount = parcelPayload.readInt();
				if (res.secondCount > 0) {
					res.secondValues = new int[res.secondCount];
					parcelPayload.readIntArray(res.secondValues);
				}
				// Each of the three flags is true only for the exact value 1.
				res.flagA = (parcelPayload.readInt() == 1);
				res.flagB = (parcelPayload.readInt() == 1);
				res.flagC = (parcelPayload.readInt() == 1);

				// readArrayList uses this class loader to resolve Parcelable or Serializable
				// element classes inside the list. The list is the last value read for kind 6.
				ClassLoader loader = IntArrayFlag.class.getClassLoader();
				ArrayList list = parcelPayload.readArrayList(loader);
				res.list = list;
				return res;
			}

			// Kind 7 collects eleven fields with ids 2 through 12. Three of them are nested
			// SubPayload objects read through SubPayload.CREATOR, and id 1 falls to the skip
			// branch.
			case 7: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String maskedNumber = null;
				String apiMerchantHint = null;
				ScalarValues scalarValues = null;
				String googleTransactionId = null;
				SubPayload detailsObj = null;
				SubPayload shippingObj = null;
				SubPayload rawDetailsObj = null;
				// The three long fields default to 0 and hasPlaceholder to false when their ids
				// are absent.
				long createTime = 0L;
				long updateTime = 0L;
				long unusedField = 0L;
				boolean hasPlaceholder = false;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							maskedNumber = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 3:
							apiMerchantHint = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 4:
							scalarValues = (ScalarValues) SafeParcelFields.createObject(parcelPayload, field, ScalarValues.CREATOR);
							continue;
						case 5:
							createTime = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 6:
							hasPlaceholder = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 7:
							googleTransactionId = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 8:
							detailsObj = (SubPayload) SafeParcelFields.createObject(parcelPayload, field, SubPayload.CREATOR);
							continue;
						case 9:
							updateTime = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 10:
							shippingObj = (SubPayload) SafeParcelFields.createObject(parcelPayload, field, SubPayload.CREATOR);
							continue;
						case 11:
							unusedField = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 12:
							rawDetailsObj = (SubPayload) SafeParcelFields.createObject(parcelPayload, field, SubPayload.CREATOR);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				// Arguments are passed in field-id order, 2 through 12, matching the order of the
				// switch cases above.
				MaskedWalletData masked = new MaskedWalletData(
					maskedNumber,
					apiMerchantHint,
					scalarValues,
					createTime,
					hasPlaceholder,
					googleTransactionId,
					detailsObj,
					updateTime,
					shippingObj,
					unusedField,
					rawDetailsObj
				);
				return masked;
			}

			// Kind 8 reads its bundle under id 1 while kind 9 reads under id 2. A parcel written
			// for one kind and read as the other therefore has its bundle skipped, and the holder
			// gets null.
			case 8: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				Bundle bundle = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							bundle = SafeParcelReader.createBundle(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new BundleHolder(bundle);
			}

			// Kind 9: only id 2 is read, and id 1 or any other id is skipped.
			case 9: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				Bundle bundle = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							bundle = SafeParcelReader.createBundle(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new ExtrasBundle(bundle);
			}

			// Kind 10 nests an ExtrasBundle under id 3 alongside two strings and a long. The
			// constructor receives them in id order 2, 3, 4, 5, and birthDate stays 0 when id 5 is
			// absent.
			case 10: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String firstName = null;
				ExtrasBundle extrasField = null;
				String lastName = null;
				long birthDate = 0L;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							firstName = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 3:
							extrasField = (ExtrasBundle) SafeParcelFields.createObject(parcelPayload, field, ExtrasBundle.CREATOR);
							continue;
						case 4:
							lastName = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 5:
							birthDate = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new SubPayload(firstName, extrasField, lastName, birthDate);
			}

			// Kind 11 reads ids 1 to 3 in any order but passes them to CodeInfo as status,
			// timestamp, code, which is ids 3, 2, 1, so that mapping has to be kept when editing
			// either side.
			case 11: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				long timestamp = 0L;
				String code = null;
				int status = 0;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							code = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 2:
							timestamp = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 3:
							status = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new CodeInfo(status, timestamp, code);
			}

			// Kind 12 mixes primitive fields, which default to 0, with boxed Long, Float and
			// Double fields that stay null when absent or zero-sized. This lets the result tell a
			// value that was not sent from a sent 0.
			case 12: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				int intVal = 0;
				String strA = null;
				long longVal = 0L;
				Long objLong = null;
				Float objFloat = null;
				String strB = null;
				String strC = null;
				Double objDouble = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							intVal = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 2:
							strA = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 3:
							longVal = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 4: {
							// a zero-sized field encodes null
							int sz = SafeParcelReader.readSize(parcelPayload, field);
							if (sz == 0) { objLong = null; } else {
								// Only a nonzero size reaches ensureSize with the width 8 and then
								// readLong. The Float case below uses width 4 and the Double case
								// width 8.
								SafeParcelFields.ensureSize(parcelPayload, sz, 8);
								objLong = parcelPayload.readLong();
							}
						}
						continue;
						case 5: {
							int sz = SafeParcelReader.readSize(parcelPayload, field);
							if (sz == 0) { objFloat = null; } else {
								SafeParcelFields.ensureSize(parcelPayload, sz, 4);
								objFloat = parcelPayload.readFloat();
							}
						}
						continue;
						case 6:
							strB = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 7:
							strC = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 8: {
							int sz = SafeParcelReader.readSize(parcelPayload, field);
							if (sz == 0) { objDouble = null; } else {
								SafeParcelFields.ensureSize(parcelPayload, sz, 8);
								objDouble = parcelPayload.readDouble();
							}
						}
						continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				// ScalarValues receives its arguments in field-id order 1 to 8.
				return new ScalarValues(intVal, strA, longVal, objLong, objFloat, strB, strC, objDouble);
			}

			// Kind 13 is the widest layout, with thirty-two fields under ids 0x02 to 0x24. Ids
			// 0x01, 0x11, 0x14 and 0x21, and anything above 0x24, have no case and are skipped.
			case 13: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String googleTxnId = null;
				String instrumentDesc = null;
				String cardLabel = null;
				String cvnLabel = null;
				String addressName = null;
				String addressLine1 = null;
				String addressLine2 = null;
				Boolean shouldSave = null;
				ArrayList extraObjects = null;
				String maskedNumber = null;
				String apiMerchantHint = null;
				String googleId = null;
				long expiration = 0L;
				long cardNetwork = 0L;
				long userAcctId = 0L;
				long instrumentType = 0L;
				long bankCode = 0L;
				long validTo = 0L;
				long validFrom = 0L;
				// usesBilling and addressPhoneRequired start true, unlike the other booleans, so
				// an absent id 0x09 or 0x10 still yields true.
				boolean usesBilling = true;
				boolean addressPhoneRequired = true;
				boolean authTokenRequired = false;
				int minAge = 0;
				boolean phoneRequired = false;
				boolean shippingAddressRequired = false;
				int extraFlag = 0;
				// Integer.MIN_VALUE widens to the long -2147483648, which stays in place when id
				// 0x0B is absent and so differs from a sent 0.
				long maxTotal = Integer.MIN_VALUE;
				// These four strings start as empty strings, while the other strings in this
				// branch start as null.
				String addressCompany = "";
				String addressPhone = "";
				String addressPostal = "";
				String addressCountry = "";
				int rpcVersion = 100;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 0x02:
							googleTxnId = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x03:
							instrumentDesc = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x04:
							cardLabel = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x05:
							cvnLabel = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x06:
							expiration = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 0x07:
							cardNetwork = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 0x08:
							addressName = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x09:
							usesBilling = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 0x0A:
							authTokenRequired = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 0x0B:
							maxTotal = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 0x0C:
							addressLine1 = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x0D:
							userAcctId = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 0x0E:
							instrumentType = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 0x0F:
							minAge = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 0x10:
							addressPhoneRequired = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 0x12:
							phoneRequired = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 0x13:
							addressLine2 = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x15: {
							// a zero-sized field encodes null
							int sz = SafeParcelReader.readSize(parcelPayload, field);
							if (sz == 0) { shouldSave = null; } else {
								// A present value is a 4-byte int where any nonzero value, not
								// only 1, gives true. shouldSave therefore has three states, null,
								// false and true, unlike the kind 4 flag.
								SafeParcelFields.ensureSize(parcelPayload, sz, 4);
								shouldSave = parcelPayload.readInt() != 0;
							}
						}
						continue;
						case 0x16:
							bankCode = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 0x17:
							// Despite the raw ArrayList type, this reads a list of strings.
							extraObjects = SafeParcelReader.createStringList(parcelPayload, field);
							continue;
						case 0x18:
							maskedNumber = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x19:
							addressCompany = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x1A:
							addressPhone = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x1B:
							apiMerchantHint = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x1C:
							shippingAddressRequired = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 0x1D:
							validTo = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 0x1E:
							rpcVersion = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 0x1F:
							addressPostal = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x20:
							extraFlag = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 0x22:
							validFrom = SafeParcelReader.readLong(parcelPayload, field);
							continue;
						case 0x23:
							googleId = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 0x24:
							addressCountry = SafeParcelReader.createString(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				// Arguments follow the switch cases in ascending id order, passing over the ids
				// that have no case.
				FullDetails details = new FullDetails(
					googleTxnId,
					instrumentDesc,
					cardLabel,
					cvnLabel,
					expiration,
					cardNetwork,
					addressName,
					usesBilling,
					authTokenRequired,
					maxTotal,
					addressLine1,
					userAcctId,
					instrumentType,
					minAge,
					addressPhoneRequired,
					phoneRequired,
					addressLine2,
					shouldSave,
					bankCode,
					extraObjects,
					maskedNumber,
					addressCompany,
					addressPhone,
					apiMerchantHint,
					shippingAddressRequired,
					validTo,
					rpcVersion,
					addressPostal,
					extraFlag,
					validFrom,
					googleId,
					addressCountry
				);
				return details;
			}

			// Kind 14: the parcel is handed to the ParcelableFlag constructor first, and whatever
			// it consumes comes before the byte read here. Any nonzero byte makes flag true.
			case 14: {
				ParcelableFlag flag = new ParcelableFlag(parcelPayload);
				flag.flag = (parcelPayload.readByte() != 0);
				return flag;
			}

			// Kind 15 passes reqCode, resCode and intent in id order 1, 2, 3, with the Intent read
			// through Intent.CREATOR. Both codes stay 0 when absent.
			case 15: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				Intent intent = null;
				int reqCode = 0;
				int resCode = 0;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							reqCode = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 2:
							resCode = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 3:
							intent = (Intent) SafeParcelFields.createObject(parcelPayload, field, Intent.CREATOR);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new IntentRequest(reqCode, resCode, intent);
			}

			// Kind 16 reads a string list under id 1 and a string under id 2, then passes them to
			// ListRequest in the reverse order, string first.
			case 16: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				ArrayList actions = null;
				String merchantId = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							actions = SafeParcelReader.createStringList(parcelPayload, field);
							continue;
						case 2:
							merchantId = SafeParcelReader.createString(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new ListRequest(merchantId, actions);
			}

			// Kind 17 reads an int and two nested objects through their CREATOR fields, and
			// ResultRequest receives them in id order 1 to 3.
			case 17: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				int userId = 0;
				StatusInfo statusInfo = null;
				ParcelableRef parcelableRef = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							userId = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 2:
							statusInfo = (StatusInfo) SafeParcelFields.createObject(parcelPayload, field, StatusInfo.CREATOR);
							continue;
						case 3:
							parcelableRef = (ParcelableRef) SafeParcelFields.createObject(parcelPayload, field, ParcelableRef.CREATOR);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new ResultRequest(userId, statusInfo, parcelableRef);
			}

			// Kind 18 reads ids 1 to 8: two strings, two nested address objects, a nested
			// MethodInfo, another string and two bundles. The bundle under id 6 is stored in
			// extras and the one under id 8 in extras1.
			case 18: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String id = null;
				PaymentAddress address = null;
				UserAddress userAddress = null;
				MethodInfo methodInfo = null;
				String name = null;
				Bundle extras = null;
				String token = null;
				Bundle extras2 = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							id = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 2:
							address = (PaymentAddress) SafeParcelFields.createObject(parcelPayload, field, PaymentAddress.CREATOR);
							continue;
						case 3:
							userAddress = (UserAddress) SafeParcelFields.createObject(parcelPayload, field, UserAddress.CREATOR);
							continue;
						case 4:
							methodInfo = (MethodInfo) SafeParcelFields.createObject(parcelPayload, field, MethodInfo.CREATOR);
							continue;
						case 5:
							name = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 6:
							extras = SafeParcelReader.createBundle(parcelPayload, field);
							continue;
						case 7:
							token = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 8:
							extras2 = SafeParcelReader.createBundle(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				TransactionData data = new TransactionData();
				data.id = id;
				data.address = address;
				data.userAddress = userAddress;
				data.methodInfo = methodInfo;
				data.name = name;
				data.extras = extras;
				data.token = token;
				data.extras1 = extras2;
				return data;
			}

			// Kind 19: flagOne starts true and the other flags false. The field ids do not follow
			// the flag numbering, for example flagOne is id 9 and flagTwo is id 1.
			case 19: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				ListFlags listFlags = null;
				IdBundle idBundle = null;
				CardSummary cardSummary = null;
				String stringValue = null;
				byte[] byteBlob = null;
				Bundle bundleExtra = null;
				boolean flagOne = true;
				boolean flagTwo = false;
				boolean flagThree = false;
				boolean flagFour = false;
				ItemList itemList = null;
				ArrayList idBundleList = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							flagTwo = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 2:
							flagThree = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 3:
							listFlags = (ListFlags) SafeParcelFields.createObject(parcelPayload, field, ListFlags.CREATOR);
							continue;
						case 4:
							flagFour = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 5:
							itemList = (ItemList) SafeParcelFields.createObject(parcelPayload, field, ItemList.CREATOR);
							continue;
						case 6:
							// createIntegerList yields a list of Integer values.
							idBundleList = SafeParcelReader.createIntegerList(parcelPayload, field);
							continue;
						case 7:
							idBundle = (IdBundle) SafeParcelFields.createObject(parcelPayload, field, IdBundle.CREATOR);
							continue;
						case 8:
							cardSummary = (CardSummary) SafeParcelFields.createObject(parcelPayload, field, CardSummary.CREATOR);
							continue;
						case 9:
							flagOne = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 10:
							stringValue = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 11:
							bundleExtra = SafeParcelReader.createBundle(parcelPayload, field);
							continue;
						case 12:
							byteBlob = SafeParcelReader.createByteArray(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				// All twelve locals are copied after the end check, so absent fields keep their
				// defaults, such as flagOne staying true.
				ExtendedState state = new ExtendedState();
				state.flagTwo = flagTwo;
				state.flagThree = flagThree;
				state.listFlags = listFlags;
				state.flagFour = flagFour;
				state.itemList = itemList;
				state.idBundleList = idBundleList;
				state.idBundle = idBundle;
				state.cardSummary = cardSummary;
				state.flagOne = flagOne;
				state.stringValue = stringValue;
				state.byteBlob = byteBlob;
				state.bundleExtra = bundleExtra;
				return state;
			}

			// Kind 20: id 2 is the int and id 3 the string, while id 1 is skipped. Both values are
			// set on a new MethodInfo.
			case 20: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String name = null;
				int id = 0;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							id = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 3:
							name = SafeParcelReader.createString(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				MethodInfo info = new MethodInfo();
				info.id = id;
				info.name = name;
				return info;
			}

			// Kind 21 has the same shape as kind 20, with a bundle under id 3 in place of a
			// string, and IdBundle receives the values in id order.
			case 21: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				int idParam = 0;
				Bundle bundle = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							idParam = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 3:
							bundle = SafeParcelReader.createBundle(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new IdBundle(idParam, bundle);
			}

			// Kind 22 reads ids 2 to 5, but ErrorDetails takes them as ids 4, 5, 2, 3, meaning the
			// two ints first and then the two strings.
			case 22: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				int primary = 0;
				String detailMessage = null;
				String secondary = null;
				int code = 0;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							detailMessage = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 3:
							secondary = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 4:
							primary = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 5:
							code = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				return new ErrorDetails(primary, code, detailMessage, secondary);
			}

			// Kind 23: one string list under id 1, which stays null if absent.
			case 23: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				ArrayList items = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							items = SafeParcelReader.createStringList(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				ItemList list = new ItemList();
				list.items = items;
				return list;
			}

			// Kind 24: an int under id 1 and strings under ids 2 and 3, copied onto a new
			// CardSummary after the end check.
			case 24: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String cardName = null;
				int summaryId = 0;
				String cardLast4 = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							summaryId = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 2:
							cardName = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 3:
							cardLast4 = SafeParcelReader.createString(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				CardSummary summary = new CardSummary();
				summary.id = summaryId;
				summary.name = cardName;
				summary.last4 = cardLast4;
				return summary;
			}

			// Kind 25 uses the same id scheme as kind 21, a string under id 2 and a bundle under
			// id 3, and copies them into an ActionData.
			case 25: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String methodName = null;
				Bundle methodBundle = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							methodName = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 3:
							methodBundle = SafeParcelReader.createBundle(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				ActionData actionData = new ActionData();
				actionData.name = methodName;
				actionData.extras = methodBundle;
				return actionData;
			}

			// Kind 26 reads ids 2 to 12, which are ten strings and one boolean. isDefault stays
			// false when id 11 is absent, and id 1 is skipped.
			case 26: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String id = null;
				String name = null;
				String line1 = null;
				String line2 = null;
				String city = null;
				String state = null;
				String zip = null;
				String country = null;
				String phone = null;
				boolean isDefault = false;
				String email = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							name = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 3:
							id = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 4:
							line1 = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 5:
							line2 = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 6:
							city = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 7:
							state = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 8:
							zip = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 9:
							country = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 10:
							phone = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 11:
							isDefault = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 12:
							email = SafeParcelReader.createString(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				WalletPerson person = new WalletPerson();
				person.id = name;
				person.name = id;
				person.line1 = line1;
				person.line2 = line2;
				person.city = city;
				person.state = state;
				person.postalCode = zip;
				person.countryCode = country;
				person.phone = phone;
				person.isDefault = isDefault;
				person.email = email;
				return person;
			}

			// Kind 27: the ids run id, token, name, type, nested UserAddress from 1 to 5, and type
			// stays 0 when id 4 is absent.
			case 27: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String id = null;
				String name = null;
				UserAddress userAddress = null;
				int type = 0;
				String token = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							id = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 2:
							token = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 3:
							name = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 4:
							type = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						case 5:
							userAddress = (UserAddress) SafeParcelFields.createObject(parcelPayload, field, UserAddress.CREATOR);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				PaymentAddress address = new PaymentAddress();
				address.id = id;
				address.token = token;
				address.name = name;
				address.type = type;
				address.address = userAddress;
				return address;
			}

			// Kind 28: flagDefault starts true and flagTrue false, so an absent id 2 leaves flag1
			// true and an absent id 3 leaves flag false.
			case 28: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				boolean flagTrue = false;
				boolean flagDefault = true;
				ArrayList values = null;
				int count = 0;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 1:
							values = SafeParcelReader.createIntegerList(parcelPayload, field);
							continue;
						case 2:
							flagDefault = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 3:
							flagTrue = SafeParcelReader.readBoolean(parcelPayload, field);
							continue;
						case 4:
							count = SafeParcelReader.readInt(parcelPayload, field);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				ListFlags flags = new ListFlags();
				flags.items = values;
				flags.flag1 = flagDefault;
				flags.flag = flagTrue;
				flags.count = count;
				return flags;
			}

			// Reached for every kind outside 0 to 28, for example 29 or -1. It reads up to eleven
			// fields with ids 2 to 12 and copies them onto a new FullWallet.
			default: {
				int payloadEnd = SafeParcelReader.validateObjectHeader(parcelPayload);
				String token2 = null;
				String token1 = null;
				ErrorDetails details = null;
				String merchantId = null;
				WalletPerson personA = null;
				WalletPerson personB = null;
				String[] sources = null;
				UserAddress userA = null;
				UserAddress userB = null;
				TokenInfo[] tokens = null;
				MethodInfo method = null;

				while (parcelPayload.dataPosition() < payloadEnd)
				{
					int field = parcelPayload.readInt();
					switch ((char) field)
					{
						case 2:
							token2 = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 3:
							token1 = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 4:
							details = (ErrorDetails) SafeParcelFields.createObject(parcelPayload, field, ErrorDetails.CREATOR);
							continue;
						case 5:
							merchantId = SafeParcelReader.createString(parcelPayload, field);
							continue;
						case 6:
							personA = (WalletPerson) SafeParcelFields.createObject(parcelPayload, field, WalletPerson.CREATOR);
							continue;
						case 7:
							personB = (WalletPerson) SafeParcelFields.createObject(parcelPayload, field, WalletPerson.CREATOR);
							continue;
						case 8:
							// Id 8 is a plain string array, whereas id 11 is a typed array of
							// TokenInfo built through TokenInfo.CREATOR.
							sources = SafeParcelReader.createStringArray(parcelPayload, field);
							continue;
						case 9:
							userA = (UserAddress) SafeParcelFields.createObject(parcelPayload, field, UserAddress.CREATOR);
							continue;
						case 10:
							userB = (UserAddress) SafeParcelFields.createObject(parcelPayload, field, UserAddress.CREATOR);
							continue;
						case 11:
							tokens = (TokenInfo[]) SafeParcelReader.createTypedArray(parcelPayload, field, TokenInfo.CREATOR);
							continue;
						case 12:
							method = (MethodInfo) SafeParcelFields.createObject(parcelPayload, field, MethodInfo.CREATOR);
							continue;
						default:
							SafeParcelReader.skipUnknownField(parcelPayload, field);
							continue;
					}
				}

				SafeParcelReader.ensureAtEnd(parcelPayload, payloadEnd);
				// Each local is copied to one single-letter field, following id order 2 through
				// 12.
				FullWallet wallet = new FullWallet();
				wallet.d = token2;
				wallet.e = token1;
				wallet.i = details;
				wallet.r = merchantId;
				wallet.s = personA;
				wallet.t = personB;
				wallet.u = sources;
				wallet.v = userA;
				wallet.w = userB;
				wallet.x = tokens;
				wallet.y = method;
				return wallet;
			}
		}
	}

	/**
	 * Allocates an empty array whose element type matches what createFromParcel returns for the
	 * same kind. This table must stay in step with the cases above, or storing a created object
	 * into the array would throw ArrayStoreException. size is passed straight through, so a
	 * negative size throws NegativeArraySizeException.
	 */
	@Override
	public final Object[] newArray (int size)
	{
		switch (kind)
		{
			case 0: return new ByteHolder[size];
			case 1: return new PendingIntentHolder[size];
			case 2: return new ViewsPayload[size];
			case 3: return new LatLng[size];
			case 4: return new IntPairFlag[size];
			case 5: return new IntArrayFlag[size];
			case 6: return new MultiIntArrays[size];
			case 7: return new MaskedWalletData[size];
			case 8: return new BundleHolder[size];
			case 9: return new ExtrasBundle[size];
			case 10: return new SubPayload[size];
			case 11: return new CodeInfo[size];
			case 12: return new ScalarValues[size];
			case 13: return new FullDetails[size];
			case 14: return new ParcelableFlag[size];
			case 15: return new IntentRequest[size];
			case 16: return new ListRequest[size];
			case 17: return new ResultRequest[size];
			case 18: return new TransactionData[size];
			case 19: return new ExtendedState[size];
			case 20: return new MethodInfo[size];
			case 21: return new IdBundle[size];
			case 22: return new ErrorDetails[size];
			case 23: return new ItemList[size];
			case 24: return new CardSummary[size];
			case 25: return new ActionData[size];
			case 26: return new WalletPerson[size];
			case 27: return new PaymentAddress[size];
			case 28: return new ListFlags[size];
			// Matches the default branch of createFromParcel, so any out-of-range kind, for
			// example 42, gets a FullWallet array.
			default: return new FullWallet[size];
		}
	}
}
