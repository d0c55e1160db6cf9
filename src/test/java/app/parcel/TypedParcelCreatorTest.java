/*
 * Tests a TypedParcelCreator that picks a model class from the int type it is built with and reads
 * one instance from a parcel. Most cases write safe-parcel objects through SafeParcels and
 * SafeParcelWriter, nesting objects by field id, and then check which fields each id reached.
 * Other cases cover type 5, which reads a plain parcel value, and unlisted types, which fall back
 * to a ValueHolder. They also cover the defaults kept when ids are absent, newArray's component
 * class for each type, and parse failures on malformed input.
 */
package app.parcel;

import static app.parcel.SafeParcels.object;
import static app.parcel.SafeParcels.parcel;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.value.ValueHolder;
import wallet.card.CardInfo;
import wallet.model.*;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    /**
     * A new creator for every read, so the type alone decides which class is built.
     */
    static Object read (int type, Parcel parcel) {
        return new TypedParcelCreator(type).createFromParcel(parcel);
    }

    /**
     * Writes two strings at ids 2 and 3. Depending on where it is nested, it reads as a text
     * block's header and body, a label pair, or a loyalty code's value.
     */
    static Parcelable strings (String first, String second) {
        return object(p -> {
            writeString(p, 2, first, false);
            writeString(p, 3, second, false);
        });
    }

    /**
     * Two longs at ids 2 and 3, which the assertions read back as start 10 and end 20.
     */
    static final Parcelable RANGE = object(p -> {
        writeLong(p, 2, 10L);
        writeLong(p, 3, 20L);
    });

    @Test
    public void readsWalletOfferWithNestedModels () {
        // A receipt carries a nested range and two blocks, which checks that models nest two
        // levels deep.
        Parcelable receipt = object(p -> {
            writeString(p, 2, "paid", false);
            writeParcelable(p, 4, RANGE, 0, false);
            writeParcelable(p, 5, strings("h5", "b5"), 0, false);
            writeParcelable(p, 6, strings("h6", "b6"), 0, false);
        });
        Parcelable group = object(p -> {
            writeString(p, 2, "group", false);
            writeTypedList(p, 4, List.of(strings("code", "42")), false);
        });
        Parcelable quote = object(p -> {
            writeDouble(p, 4, 9.5);
            writeLong(p, 6, 77L);
        });
        Parcelable selection = object(p -> writeParcelable(p, 3, quote, 0, false));
        // Type 1 builds a WalletOffer; ids 5 through 23 are spread across strings, lists, nested
        // objects and a boolean.
        WalletOffer offer = (WalletOffer) read(1, parcel(p -> {
            writeString(p, 5, "t5", false);
            writeString(p, 6, "t6", false);
            writeInt(p, 12, 7);
            writeTypedList(p, 13, List.of(receipt), false);
            writeParcelable(p, 14, RANGE, 0, false);
            // LatLng is written as an ordinary Parcelable inside a typed list, not through the
            // object helper.
            writeTypedList(p, 15, List.of(new LatLng(1.5, 2.5)), false);
            writeTypedList(p, 18, List.of(group), false);
            writeBoolean(p, 19, true);
            writeTypedList(p, 20, List.of(strings("first", "1")), false);
            writeTypedList(p, 21, List.of(strings("label", "value")), false);
            writeTypedList(p, 22, List.of(strings("second", "2")), false);
            writeParcelable(p, 23, selection, 0, false);
        }));
        assertEquals("t5", offer.text5);
        assertEquals("t6", offer.text6);
        assertEquals(7, offer.number);
        Receipt paid = offer.receipts.get(0);
        assertEquals("paid", paid.title);
        assertEquals(20L, paid.timeRange.end);
        assertEquals("h5", paid.firstBlock.header);
        assertEquals("b6", paid.secondBlock.body);
        assertEquals(10L, offer.timeRange.start);
        assertEquals(new LatLng(1.5, 2.5), offer.locations.get(0));
        assertEquals("42", offer.offerGroups.get(0).loyaltyCodes.get(0).value);
        assertTrue(offer.flag);
        assertEquals("first", offer.firstTextBlocks.get(0).header);
        assertEquals("label", offer.labelPairs.get(0).label);
        assertEquals("second", offer.secondTextBlocks.get(0).header);
        assertEquals(9.5, offer.paymentSelection.quote.amount, 0);
        assertEquals(77L, offer.paymentSelection.quote.time);
        // The quote never wrote an index, so it keeps its default of -1.
        assertEquals(-1, offer.paymentSelection.quote.index);
    }

    @Test
    public void readsEachOtherModelType () {
        // A small object whose int at id 4 is read back as kind.
        Parcelable token = object(p -> writeInt(p, 4, 3));
        MaskedWallet masked = (MaskedWallet) read(2, parcel(p -> {
            writeStringArray(p, 4, new String[] {"a", "b"}, false);
            writeParcelable(p, 7, object(q -> writeString(q, 12, "mail", false)), 0, false);
            writeParcelable(p, 11, object(q -> writeString(q, 2, "street", false)), 0, false);
            // A typed array of two token objects at id 12; the assertion checks the kind on the
            // second element.
            writeTypedArray(p, 12, new Parcelable[] {token, token}, 0, false);
        }));
        assertArrayEquals(new String[] {"a", "b"}, masked.i);
        assertNull(masked.s);
        assertEquals("mail", masked.t.email);
        assertNull(masked.w);
        assertNotNull(masked.x);
        assertEquals(3, masked.y[1].kind);

        // Type 3 builds a WalletIssuer whose id 4 holds a nested CommonWalletObject, with ids 10,
        // 17 and 19 inside.
        WalletIssuer issuer = (WalletIssuer) read(3, parcel(p -> {
            writeInt(p, 1, 5);
            writeParcelable(p, 4, object(q -> {
                writeInt(q, 10, 8);
                writeBoolean(q, 17, true);
                writeTypedList(q, 19, List.of(strings("k", "v")), false);
            }), 0, false);
        }));
        assertEquals(5, issuer.number);
        CommonWalletObject walletObject = issuer.walletObject;
        assertEquals(8, walletObject.number);
        assertTrue(walletObject.flag);
        assertEquals("k", walletObject.labelPairs.get(0).label);

        Intent intent = new Intent("open");
        // FLAG_IMMUTABLE is passed when creating the PendingIntent; it is then written at id 1 and
        // must come back equal.
        PendingIntent pending = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        ResolutionHandle handle = (ResolutionHandle) read(4, parcel(p -> writeParcelable(p, 1, pending, 0, false)));
        assertEquals(pending, handle.pendingIntent);

        // Type 5 reads a plain writeValue with no safe-parcel header.
        Parcel values = Parcel.obtain();
        values.writeValue("kept");
        values.setDataPosition(0);
        assertEquals("kept", ((ParcelImpl) read(5, values)).value);

        // Type 6 builds a CardInfo from ids 1, 2, 3 and 9.
        CardInfo card = (CardInfo) read(6, parcel(p -> {
            writeString(p, 1, "title", false);
            writeInt(p, 2, 4);
            writeBoolean(p, 3, true);
            writeString(p, 9, "line5", false);
        }));
        assertEquals("title", card.title);
        assertEquals(4, card.status);
        assertTrue(card.enabled);
        assertEquals("line5", card.line5);
    }

    @Test
    public void absentFieldsKeepTheirDefaults () {
        // An empty object yields empty lists rather than null, a null timeRange and a false flag.
        WalletOffer offer = (WalletOffer) read(1, parcel(p -> { }));
        assertTrue(offer.receipts.isEmpty() && offer.locations.isEmpty() && offer.offerGroups.isEmpty());
        assertTrue(offer.firstTextBlocks.isEmpty() && offer.labelPairs.isEmpty() && offer.secondTextBlocks.isEmpty());
        assertNull(offer.timeRange);
        assertFalse(offer.flag);
        // Types 9 and 7 also start with empty lists when nothing is written.
        assertTrue(((OfferGroup) read(9, parcel(p -> { }))).loyaltyCodes.isEmpty());
        assertTrue(((CommonWalletObject) read(7, parcel(p -> { }))).receipts.isEmpty());
        ShippingQuote quote = (ShippingQuote) read(10, parcel(p -> { }));
        // The index default is -1, not zero, while the amount stays 0.0.
        assertEquals(-1, quote.index);
        assertEquals(0.0, quote.amount, 0);
        MaskedWallet masked = (MaskedWallet) read(2, parcel(p -> { }));
        assertNull(masked.i);
        assertNull(masked.y);
    }

    @Test
    public void readsFieldsByIdInAnyOrderAndSkipsUnknownIds () {
        // Fields arrive out of order. Ids 1 and 40 are unknown to type 0 and are skipped. Id 2 is
        // written twice and the later value, "label", wins.
        TokenInfo token = (TokenInfo) read(0, parcel(p -> {
            writeInt(p, 4, 9);
            writeString(p, 1, "unknown", false);
            writeString(p, 3, "value", false);
            writeLong(p, 40, 5L);
            writeString(p, 2, "old", false);
            writeString(p, 2, "label", false);
        }));
        assertEquals("label", token.label);
        assertEquals("value", token.value);
        assertEquals(9, token.kind);
        // Type 11 skips id 4 and still reads the range at id 5 and the label at id 2.
        PaymentSelection selection = (PaymentSelection) read(11, parcel(p -> {
            writeParcelable(p, 5, RANGE, 0, false);
            writeString(p, 4, "skipped", false);
            writeString(p, 2, "label", false);
        }));
        assertEquals("label", selection.label);
        assertEquals(20L, selection.timeRange.end);
    }

    @Test
    public void otherTypesReadAValueHolder () {
        // Type -1 and type 16 both read the same two-part layout: a null parcelable and then a
        // value, here 12.
        for (int type : new int[] {-1, 16}) {
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(null, 0);
            parcel.writeValue(12);
            parcel.setDataPosition(0);
            assertEquals(Integer.valueOf(12), ((ValueHolder) read(type, parcel)).value);
        }
    }

    @Test
    public void newArrayGivesTheClassOfEachType () {
        // The index in this array is the type number, so the order must match the creator's type
        // table.
        Class<?>[] classes = {TokenInfo.class, WalletOffer.class, MaskedWallet.class, WalletIssuer.class,
                ResolutionHandle.class, ParcelImpl.class, CardInfo.class, CommonWalletObject.class,
                LoyaltyCode.class, OfferGroup.class, ShippingQuote.class, PaymentSelection.class,
                LabelPair.class, TimeRange.class, TextBlock.class, Receipt.class, ValueHolder.class};
        for (int type = 0; type < classes.length; type++) {
            // Each array is built with length 2 and typed with that type's class.
            Object[] array = new TypedParcelCreator(type).newArray(2);
            assertEquals(classes[type], array.getClass().getComponentType());
            assertEquals(2, array.length);
        }
    }

    @Test
    public void malformedParcelsFail () {
        Parcel wrongHeader = Parcel.obtain();
        // Two raw ints stand where beginObjectHeader would have written a header, so reading type
        // 12 must fail.
        wrongHeader.writeInt(0x00040007);
        wrongHeader.writeInt(4);
        wrongHeader.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> read(12, wrongHeader));
        // Type 10 expects a double at id 4; a four-byte int there fails the size check with
        // ParseException.
        Parcel shortAmount = parcel(p -> writeInt(p, 4, 1));
        assertThrows(SafeParcelReader.ParseException.class, () -> read(10, shortAmount));
    }
}
