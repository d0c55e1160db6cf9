/*
 * Tests a wallet-side TypedParcelCreator whose int kind, from 0 to 29, selects one model class.
 * Most kinds read safe-parcel objects field by field, some through constructors that receive the
 * fields in order. Kinds 4, 5, 6 and 14 instead read raw positional ints, bytes, arrays and lists.
 * Kind -1, outside the table, reads the same FullWallet as kind 29. The tests also check defaults
 * that are not zero, boxed fields left null, and newArray's class for each kind.
 */
package wallet.parcel;

import static app.parcel.SafeParcels.object;
import static app.parcel.SafeParcels.parcel;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.FullWallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.parcel.WalletPerson;
import payment.*;
import records.*;
import request.*;
import savedstate.*;
import viewstate.ParcelableFlag;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest
{
	/**
	 * Every read builds a new creator, so only the kind chooses the class.
	 */
	static Object read (int kind, Parcel parcel)
	{
		return new TypedParcelCreator(kind).createFromParcel(parcel);
	}

	/**
	 * Writes raw ints with no safe-parcel header and rewinds, for kinds that read their data by
	 * position.
	 */
	static Parcel ints (int... values)
	{
		Parcel parcel = Parcel.obtain();
		for (int value : values)
		{
			parcel.writeInt(value);
		}
		parcel.setDataPosition(0);
		return parcel;
	}

	@Test
	public void readsExtendedStateWithNestedModels ()
	{
		// A bundle with one string entry, placed inside the nested object at id 7.
		Bundle extras = new Bundle();
		extras.putString("key", "value");
		// Kind 19 reads an ExtendedState. Id 1 sets flagTwo, and the explicit false at id 9
		// overrides flagOne's default of true.
		ExtendedState state = (ExtendedState) read(19, parcel(p -> {
			writeBoolean(p, 1, true);
			// A nested object at id 3 carries an int list, a boolean and a count.
			writeParcelable(p, 3, object(q -> {
				writeIntegerList(q, 1, List.of(4, 5), false);
				writeBoolean(q, 3, true);
				writeInt(q, 4, 2);
			}), 0, false);
			writeParcelable(p, 5, object(q -> writeStringList(q, 1, List.of("item"), false)), 0, false);
			writeIntegerList(p, 6, List.of(7), false);
			writeParcelable(p, 7, object(q -> {
				writeInt(q, 2, 21);
				writeBundle(q, 3, extras, false);
			}), 0, false);
			writeParcelable(p, 8, object(q -> {
				writeInt(q, 1, 24);
				writeString(q, 3, "1234", false);
			}), 0, false);
			writeBoolean(p, 9, false);
			writeString(p, 10, "text", false);
			// Id 12 carries a byte array, read back byte for byte.
			writeByteArray(p, 12, new byte[] {1, 2}, false);
		}));
		assertTrue(state.flagTwo);
		assertFalse(state.flagOne);
		assertEquals(List.of(4, 5), state.listFlags.items);
		assertTrue(state.listFlags.flag);
		assertTrue(state.listFlags.flag1);
		assertEquals(2, state.listFlags.count);
		assertEquals(List.of("item"), state.itemList.items);
		assertEquals(List.of(7), state.idBundleList);
		assertEquals(21, state.idBundle.idParam);
		assertEquals("value", state.idBundle.bundle.getString("key"));
		assertEquals(24, state.cardSummary.id);
		assertEquals("1234", state.cardSummary.last4);
		assertEquals("text", state.stringValue);
		assertArrayEquals(new byte[] {1, 2}, state.byteBlob);
	}

	@Test
	public void readsTheDefaultKindAsFullWallet ()
	{
		// Kind -1 and kind 29 must give identical FullWallet results.
		for (int kind : new int[] {-1, 29})
		{
			FullWallet wallet = (FullWallet) read(kind, parcel(p -> {
				writeString(p, 2, "token2", false);
				writeParcelable(p, 4, object(q -> {
					writeString(q, 2, "detail", false);
					writeInt(q, 4, 1);
					writeInt(q, 5, 2);
				}), 0, false);
				writeParcelable(p, 6, object(q -> writeString(q, 6, "city", false)), 0, false);
				writeParcelable(p, 10, object(q -> writeString(q, 1, "street", false)), 0, false);
				writeParcelable(p, 12, object(q -> writeString(q, 3, "method", false)), 0, false);
			}));
			assertEquals("token2", wallet.d);
			assertEquals(1, wallet.i.primary);
			assertEquals(2, wallet.i.code);
			assertEquals("detail", wallet.i.detailMessage);
			assertEquals("city", wallet.s.city);
			assertNull(wallet.t);
			assertNotNull(wallet.w);
			assertEquals("method", wallet.y.name);
		}
	}

	@Test
	public void readsEachFieldTaggedKindIntoItsClass ()
	{
		Bundle bundle = new Bundle();
		bundle.putInt("n", 1);
		// Kind 0 reads the byte array at id 1 into message.
		assertArrayEquals(new byte[] {3}, ((ByteHolder) read(0, parcel(p -> writeByteArray(p, 1, new byte[] {3}, false)))).message);
		// An empty object leaves kind 1's intent null.
		assertNull(((PendingIntentHolder) read(1, parcel(p -> { }))).intent);
		ViewsPayload views = (ViewsPayload) read(2, parcel(p -> {
			writeStringArray(p, 1, new String[] {"layout"}, false);
			writeIntArray(p, 2, new int[] {7}, false);
		}));
		assertArrayEquals(new String[] {"layout"}, views.names);
		assertArrayEquals(new int[] {7}, views.ids);
		// Kind 8 reads a bundle at id 1; the int entry n survives the round trip.
		assertEquals(1, ((BundleHolder) read(8, parcel(p -> writeBundle(p, 1, bundle, false)))).bundle.getInt("n"));
		// Kind 10 nests an extras object at id 3 that holds the bundle at id 2.
		SubPayload sub = (SubPayload) read(10, parcel(p -> {
			writeString(p, 2, "first", false);
			writeParcelable(p, 3, object(q -> writeBundle(q, 2, bundle, false)), 0, false);
			writeLong(p, 5, 5L);
		}));
		assertEquals("first", sub.firstName);
		assertEquals(1, sub.extrasField.bundle.getInt("n"));
		assertEquals(5L, sub.birthDate);
		IntentRequest intent = (IntentRequest) read(15, parcel(p -> writeInt(p, 2, 2)));
		assertEquals(2, intent.resCode);
		ListRequest list = (ListRequest) read(16, parcel(p -> {
			writeStringList(p, 1, List.of("pay"), false);
			writeString(p, 2, "merchant", false);
		}));
		assertEquals("merchant", list.merchantId);
		assertEquals(List.of("pay"), list.actions);
		// For kind 18, the bundle at id 8 lands in extras1 while extras stays null, and an empty
		// nested object at id 3 still yields a non-null userAddress.
		TransactionData data = (TransactionData) read(18, parcel(p -> {
			writeParcelable(p, 2, object(q -> writeInt(q, 4, 27)), 0, false);
			writeParcelable(p, 3, object(q -> { }), 0, false);
			writeBundle(p, 8, bundle, false);
		}));
		assertEquals(27, data.address.type);
		assertNotNull(data.userAddress);
		assertNull(data.extras);
		assertEquals(1, data.extras1.getInt("n"));
		ActionData action = (ActionData) read(25, parcel(p -> writeString(p, 2, "method", false)));
		assertEquals("method", action.name);
	}

	@Test
	public void passesFieldsToConstructorsInTheirOrder ()
	{
		// Kind 7 gathers ids 5, 6, 7, 8, 9 and 11 and passes them to its constructor; each one
		// must reach its own field.
		MaskedWalletData masked = (MaskedWalletData) read(7, parcel(p -> {
			writeLong(p, 5, 5L);
			writeBoolean(p, 6, true);
			writeString(p, 7, "id", false);
			writeParcelable(p, 8, object(q -> writeString(q, 4, "last", false)), 0, false);
			writeLong(p, 9, 9L);
			writeLong(p, 11, 11L);
		}));
		assertEquals(5L, masked.createTime);
		assertTrue(masked.hasPlaceholder);
		assertEquals("id", masked.googleTransactionId);
		assertEquals("last", masked.detailsObj.lastName);
		assertEquals(9L, masked.updateTime);
		assertEquals(11L, masked.unusedField);
		// Kind 11 writes code, timestamp and status at ids 1, 2 and 3, and each must come back
		// unswapped.
		CodeInfo code = (CodeInfo) read(11, parcel(p -> {
			writeString(p, 1, "code", false);
			writeLong(p, 2, 2L);
			writeInt(p, 3, 3);
		}));
		assertEquals(3, code.status);
		assertEquals(2L, code.timestamp);
		assertEquals("code", code.code);
		// Kind 13 uses ids well apart from one another; each of the six written fields must be
		// read back from its own id.
		FullDetails details = (FullDetails) read(13, parcel(p -> {
			writeLong(p, 6, 6L);
			writeLong(p, 7, 7L);
			writeString(p, 0x0C, "line1", false);
			writeString(p, 0x13, "line2", false);
			writeString(p, 0x19, "company", false);
			writeString(p, 0x1A, "phone", false);
		}));
		assertEquals(6L, details.expiration);
		assertEquals(7L, details.cardNetwork);
		assertEquals("line1", details.addressLine1);
		assertEquals("line2", details.addressLine2);
		assertEquals("company", details.addressCompany);
		assertEquals("phone", details.addressPhone);
		// Kind 17 reads the int at id 1 into userId and the nested object at id 3 into
		// parcelableRef, while statusInfo stays null.
		ResultRequest result = (ResultRequest) read(17, parcel(p -> {
			writeInt(p, 1, 8);
			writeParcelable(p, 3, object(q -> writeInt(q, 1, 1)), 0, false);
		}));
		assertEquals(8, result.userId);
		assertNull(result.statusInfo);
		assertNotNull(result.parcelableRef);
		// Kind 3 reads a LatLng. Only the double at id 3 reaches the point, as its longitude, so
		// the latitude stays 0 even though id 1 holds 9.0.
		LatLng point = (LatLng) read(3, parcel(p -> {
			writeDouble(p, 3, 4.5);
			writeDouble(p, 1, 9.0);
		}));
		assertEquals(new LatLng(0, 4.5), point);
	}

	@Test
	public void absentFieldsKeepDefaultsThatAreNotZero ()
	{
		// An empty FullDetails keeps several defaults that are not zero: two true flags,
		// Integer.MIN_VALUE, empty strings, 100, and a null shouldSave.
		FullDetails details = (FullDetails) read(13, parcel(p -> { }));
		assertTrue(details.usesBilling);
		assertTrue(details.addressPhoneRequired);
		assertEquals(Integer.MIN_VALUE, details.maxTotal);
		// The concatenation equals "" only if all four fields are empty strings, because a null
		// would add the text null.
		assertEquals("", details.addressCompany + details.addressPhone + details.addressPostal + details.addressCountry);
		assertEquals(100, details.rpcVersion);
		assertNull(details.shouldSave);
		assertTrue(((ExtendedState) read(19, parcel(p -> { }))).flagOne);
		// Kind 28 also defaults flag1 to true when nothing is written.
		assertTrue(((ListFlags) read(28, parcel(p -> { }))).flag1);
	}

	@Test
	public void boxedFieldsStayNullWhenZeroSized ()
	{
		// Writing null with writeNull set stores a zero-sized field, and the reader keeps each
		// boxed field null.
		ScalarValues empty = (ScalarValues) read(12, parcel(p -> {
			writeLongObject(p, 4, null, true);
			writeFloatObject(p, 5, null, true);
			writeDoubleObject(p, 8, null, true);
		}));
		assertNull(empty.objLong);
		assertNull(empty.objFloat);
		assertNull(empty.objDouble);
		ScalarValues full = (ScalarValues) read(12, parcel(p -> {
			writeLongObject(p, 4, 4L, true);
			writeFloatObject(p, 5, 5f, true);
			writeDoubleObject(p, 8, 8.0, true);
		}));
		assertEquals(Long.valueOf(4), full.objLong);
		assertEquals(Float.valueOf(5), full.objFloat);
		assertEquals(Double.valueOf(8), full.objDouble);
		// A four-byte int where the long at id 4 belongs fails the size check with ParseException.
		Parcel wrongSize = parcel(p -> writeInt(p, 4, 1));
		assertThrows(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException.class,
			() -> read(12, wrongSize));
	}

	@Test
	public void shouldSaveReadsAnyNonzeroIntAsTrue ()
	{
		// The int at id 0x15 becomes a Boolean: 0 gives false, while 1, 7 and -1 all give true.
		for (int stored : new int[] {0, 1, 7, -1})
		{
			FullDetails details = (FullDetails) read(13, parcel(p -> writeInt(p, 0x15, stored)));
			assertEquals(stored != 0, details.shouldSave);
		}
	}

	@Test
	public void positionalKindsReadFlagsAndCountedArrays ()
	{
		// Kind 4 reads three positional ints; the third gives true when it is 1 and false when it
		// is 2.
		IntPairFlag pair = (IntPairFlag) read(4, ints(1, 2, 1));
		assertEquals(1, pair.first);
		assertEquals(2, pair.second);
		assertTrue(pair.flag);
		assertFalse(((IntPairFlag) read(4, ints(1, 2, 2))).flag);
		// Kind 5 reads a flag and a counted array from raw ints; a sequence ending in 0 yields a
		// null array.
		IntArrayFlag array = (IntArrayFlag) read(5, ints(1, 2, -1, 2, 2, 8, 9));
		assertFalse(array.flag);
		assertArrayEquals(new int[] {8, 9}, array.values);
		assertNull(((IntArrayFlag) read(5, ints(1, 2, 1, 0))).values);

		Parcel multi = ints(1, 2, 0, 1, 1, 5, 1, 0, 1);
		// Moving to the end of the ints appends the list after them, and the rewind lets kind 6
		// read everything in order, ending with the list.
		multi.setDataPosition(multi.dataSize());
		multi.writeList(List.of("x"));
		multi.setDataPosition(0);
		MultiIntArrays arrays = (MultiIntArrays) read(6, multi);
		assertEquals(0, arrays.count);
		assertNull(arrays.firstValues);
		assertArrayEquals(new int[] {5}, arrays.secondValues);
		assertTrue(arrays.flagA);
		assertFalse(arrays.flagB);
		assertTrue(arrays.flagC);
		assertEquals(List.of("x"), arrays.list);
	}

	@Test
	public void parcelableFlagReadsItsFlagAfterTheConstructor ()
	{
		// Kind 14 first reads a null parcelable, then a byte, which the reader consumes after the
		// constructor runs; a byte of 3 reads as true.
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(null, 0);
		parcel.writeByte((byte) 3);
		parcel.setDataPosition(0);
		assertTrue(((ParcelableFlag) read(14, parcel)).flag);
	}

	@Test
	public void newArrayGivesTheClassOfEachKind ()
	{
		// Thirty classes with the array index equal to the kind, from 0 to 29, so the order must
		// follow the creator's table.
		Class<?>[] classes = {ByteHolder.class, PendingIntentHolder.class, ViewsPayload.class, LatLng.class,
			IntPairFlag.class, IntArrayFlag.class, MultiIntArrays.class, MaskedWalletData.class,
			BundleHolder.class, ExtrasBundle.class, SubPayload.class, CodeInfo.class, ScalarValues.class,
			FullDetails.class, ParcelableFlag.class, IntentRequest.class, ListRequest.class,
			ResultRequest.class, TransactionData.class, ExtendedState.class, MethodInfo.class,
			IdBundle.class, ErrorDetails.class, ItemList.class, CardSummary.class, ActionData.class,
			WalletPerson.class, PaymentAddress.class, ListFlags.class, FullWallet.class};
		for (int kind = 0; kind < classes.length; kind++)
		{
			assertEquals(classes[kind], new TypedParcelCreator(kind).newArray(1).getClass().getComponentType());
		}
	}
}
