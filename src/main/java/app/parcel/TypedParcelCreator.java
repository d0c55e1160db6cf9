/*
 * Rebuilds one of several model objects from a Parcel, choosing the model by the integer type
 * fixed at construction. createFromParcel and newArray switch on that same value, so one instance
 * both reads a given model and allocates arrays of it, and the two switches must stay aligned case
 * for case. Most branches parse the SafeParcel layout: read the object header to learn where the
 * body ends, loop over field headers dispatching on the field id, skip ids they do not handle,
 * check that reading stopped exactly at the end, then copy the collected locals into a new model.
 * Nested lists, arrays and objects are read through the nested type's own CREATOR. Type 5 and any
 * type outside 0 to 15 take other reading paths without the SafeParcel header.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import java.util.ArrayList;

import app.value.ValueHolder;
import wallet.card.CardInfo;
import wallet.model.LabelPair;
import wallet.model.LoyaltyCode;
import wallet.model.OfferGroup;
import wallet.model.PaymentSelection;
import wallet.model.Receipt;
import wallet.model.ShippingQuote;
import wallet.model.TextBlock;
import wallet.model.TimeRange;

/**
 * Parcelable creator shared by several model classes; {@link #type} selects the class
 * that is read from the parcel and the element type of created arrays.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Selects the model for both createFromParcel and newArray. Values 0 to 15 have dedicated
     * branches, and any other value, negatives included, falls to the default branch that builds a
     * ValueHolder. Being final, it cannot change after construction, so one instance reads and
     * allocates the same type for its whole life.
     */
    public final int type;
    /**
     * No range check is made, so an unexpected type is accepted here and only shows up later as
     * the ValueHolder fallback in both switches.
     */
    public TypedParcelCreator (int type) {
        this.type = type;
    }

    /**
     * Reads one object starting at the parcel's current data position and leaves the position just
     * past it, so the caller can go on to read whatever follows. In the SafeParcel branches,
     * malformed input makes the SafeParcelReader calls throw, and then no object is returned.
     */
    @Override
    public final Object createFromParcel (Parcel parcel) {
        // Each SafeParcel branch declares its locals with defaults before parsing, so a field
        // absent from the parcel keeps that default in the built object. For example, a TimeRange
        // whose body holds only id 2 ends with end equal to 0.
        switch (this.type) {
            // TokenInfo: strings at ids 2 and 3 and an int at id 4. Id 1 has no case, so a field
            // with that id is skipped like any other unhandled id.
            case 0: {
                String label = null, value = null;
                int kind = 0;
                // Reads the object header and returns the absolute position where the body ends,
                // which is the position after the size word plus the declared size. It must run
                // before the loop, because the loop bound depends on it. If the body starts at
                // position 108 with a declared size of 20, objectEnd is 128.
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                // The loop dispatches on the id alone, so fields may arrive in any order. If an id
                // occurs twice, the later value overwrites the earlier one. The loop stops once
                // dataPosition reaches objectEnd.
                while (parcel.dataPosition() < objectEnd) {
                    // The low 16 bits of a field header hold the field id
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    // Each reader gets the full header, not just the id, because the upper half
                    // carries the size it must consume. For a header of 0x00040004, field is 4 and
                    // the size is 4 bytes, so it reaches the int reader for kind. Passing field
                    // alone would lose the size.
                    switch (field) {
                        case 2:
                            label = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            value = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 4:
                            kind = SafeParcelReader.readInt(parcel, parcelableFieldHeader);
                            break;
                        // An unhandled id is skipped by the size in its header, or by the size int
                        // that follows when the upper half is 0xFFFF. A parcel written with extra
                        // fields still parses, and only the handled fields are kept.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                // Throws if reading stopped anywhere other than objectEnd, for example when a
                // field's declared size ran past the end of the body. Without this check an
                // overread would go unnoticed, and the next object in the parcel would be read
                // from the wrong offset.
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                // The model is created only after the whole body has parsed and passed the end
                // check, so an exception during parsing never leaves a half-filled TokenInfo
                // behind.
                TokenInfo result = new TokenInfo();
                result.label = label;
                result.value = value;
                result.kind = kind;
                return result;
            }

            // WalletOffer: ids 2 to 11 are strings, id 12 is an int, then nested lists and objects
            // run up to id 23. The layout matches the CommonWalletObject branch with two more
            // leading strings, every later id shifted up by two, and an extra PaymentSelection at
            // id 23.
            case 1: {
                String text2 = null, text3 = null, text4 = null, text5 = null, text6 = null, text7 = null, text8 = null, text9 = null, text10 = null, text11 = null;
                int number = 0;
                // The lists start empty rather than null, so when ids 13, 15, 18, 20, 21 or 22 are
                // absent the constructor still receives a list. The default is replaced only when
                // the field is present.
                ArrayList<Receipt> receipts = new ArrayList<>();
                TimeRange timeRange = null;
                ArrayList<LatLng> locations = new ArrayList<>();
                String text16 = null, text17 = null;
                ArrayList<OfferGroup> offerGroups = new ArrayList<>();
                boolean flag = false;
                ArrayList<TextBlock> firstTextBlocks = new ArrayList<>(), secondTextBlocks = new ArrayList<>();
                ArrayList<LabelPair> labelPairs = new ArrayList<>();
                PaymentSelection paymentSelection = null;
                // Same header, loop and end-check pattern as the TokenInfo branch. A repeated id
                // again lets the later value overwrite the earlier one, which for a list field
                // replaces the whole list rather than appending to it.
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            text3 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 4:
                            text4 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 5:
                            text5 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 6:
                            text6 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 7:
                            text7 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 8:
                            text8 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 9:
                            text9 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 10:
                            text10 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 11:
                            text11 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 12:
                            number = SafeParcelReader.readInt(parcel, parcelableFieldHeader);
                            break;
                        case 13:
                            // createTypedList reads an element count and then each element through
                            // the given CREATOR, so the element type comes from Receipt.CREATOR
                            // rather than from this class.
                            receipts = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, Receipt.CREATOR);
                            break;
                        case 14:
                            // Single nested objects go through SafeParcelFields.createObject with
                            // the nested model's CREATOR. The cast holds only if that CREATOR
                            // produces a TimeRange.
                            timeRange = (TimeRange) SafeParcelFields.createObject(parcel, parcelableFieldHeader, TimeRange.CREATOR);
                            break;
                        case 15:
                            locations = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, LatLng.CREATOR);
                            break;
                        case 16:
                            text16 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 17:
                            text17 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 18:
                            offerGroups = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, OfferGroup.CREATOR);
                            break;
                        case 19:
                            // readBoolean reads the field as an int and treats any non-zero value
                            // as true, so 2 reads the same as 1.
                            flag = SafeParcelReader.readBoolean(parcel, parcelableFieldHeader);
                            break;
                        case 20:
                            // Ids 20 and 22 both hold TextBlock lists, kept in separate locals.
                            // The constructor receives them in id order: id 20, then labelPairs
                            // from id 21, then id 22.
                            firstTextBlocks = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, TextBlock.CREATOR);
                            break;
                        case 21:
                            labelPairs = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, LabelPair.CREATOR);
                            break;
                        case 22:
                            secondTextBlocks = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, TextBlock.CREATOR);
                            break;
                        case 23:
                            paymentSelection = (PaymentSelection) SafeParcelFields.createObject(parcel, parcelableFieldHeader, PaymentSelection.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                // Arguments follow ascending field id, so changing WalletOffer's parameters means
                // reordering this call to match. Swapping two adjacent String arguments would
                // still compile and would silently exchange their values.
                WalletOffer result = new WalletOffer(
                        text2,
                        text3,
                        text4,
                        text5,
                        text6,
                        text7,
                        text8,
                        text9,
                        text10,
                        text11,
                        number,
                        receipts,
                        timeRange,
                        locations,
                        text16,
                        text17,
                        offerGroups,
                        flag,
                        firstTextBlocks,
                        labelPairs,
                        secondTextBlocks,
                        paymentSelection);
                return result;
            }

            // MaskedWallet: strings at ids 2, 3 and 5, a string array at id 4, single nested
            // objects at 6, 7, 10 and 11, and arrays of nested models at 8, 9 and 12. Unlike the
            // list branches, every local here defaults to null, so an absent field leaves the
            // matching member null.
            case 2: {
                String text2 = null, text3 = null, text5 = null;
                String[] texts = null;
                WalletPerson firstPerson = null, secondPerson = null;
                WalletOffer[] offers = null;
                WalletIssuer[] issuers = null;
                UserAddress firstAddress = null, secondAddress = null;
                TokenInfo[] tokens = null;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            text3 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 4:
                            texts = SafeParcelReader.createStringArray(parcel, parcelableFieldHeader);
                            break;
                        case 5:
                            text5 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 6:
                            firstPerson = (WalletPerson) SafeParcelFields.createObject(parcel, parcelableFieldHeader, WalletPerson.CREATOR);
                            break;
                        case 7:
                            secondPerson = (WalletPerson) SafeParcelFields.createObject(parcel, parcelableFieldHeader, WalletPerson.CREATOR);
                            break;
                        case 8:
                            // createTypedArray builds its result with the CREATOR's newArray, so
                            // this cast holds only if WalletOffer.CREATOR allocates a WalletOffer
                            // array. A creator returning a plain Object array would make it throw
                            // ClassCastException. newArray below keeps to this for each type this
                            // class serves.
                            offers = (WalletOffer[]) SafeParcelReader.createTypedArray(parcel, parcelableFieldHeader, WalletOffer.CREATOR);
                            break;
                        case 9:
                            issuers = (WalletIssuer[]) SafeParcelReader.createTypedArray(parcel, parcelableFieldHeader, WalletIssuer.CREATOR);
                            break;
                        case 10:
                            firstAddress = (UserAddress) SafeParcelFields.createObject(parcel, parcelableFieldHeader, UserAddress.CREATOR);
                            break;
                        case 11:
                            secondAddress = (UserAddress) SafeParcelFields.createObject(parcel, parcelableFieldHeader, UserAddress.CREATOR);
                            break;
                        case 12:
                            tokens = (TokenInfo[]) SafeParcelReader.createTypedArray(parcel, parcelableFieldHeader, TokenInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                // Members are assigned directly after default construction. Locals are paired with
                // members by position, and apart from type checks the compiler cannot confirm that
                // the pairing matches the field ids.
                MaskedWallet result = new MaskedWallet();
                result.d = text2;
                result.e = text3;
                result.i = texts;
                result.r = text5;
                result.s = firstPerson;
                result.t = secondPerson;
                result.u = offers;
                result.v = issuers;
                result.w = firstAddress;
                result.x = secondAddress;
                result.y = tokens;
                return result;
            }

            // WalletIssuer: unlike most branches here, ids start at 1, which holds an int. The
            // CommonWalletObject at id 4 is read through its CREATOR and stays null when absent.
            case 3: {
                int number = 0;
                String text2 = null, text3 = null;
                CommonWalletObject walletObject = null;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        // Id 1 is handled here, whereas in the branches whose ids start at 2 the
                        // same id is skipped.
                        case 1:
                            number = SafeParcelReader.readInt(parcel, parcelableFieldHeader);
                            break;
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            text3 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 4:
                            walletObject = (CommonWalletObject) SafeParcelFields.createObject(parcel, parcelableFieldHeader, CommonWalletObject.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                WalletIssuer result = new WalletIssuer(
                        number,
                        text2,
                        text3,
                        walletObject);
                return result;
            }

            // ResolutionHandle: one PendingIntent at id 1. If that id is absent, the handle is
            // built with a null pendingIntent.
            case 4: {
                PendingIntent pendingIntent = null;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 1:
                            // The framework PendingIntent is read through the same nested-object
                            // helper and its own CREATOR, like the nested wallet models.
                            pendingIntent = (PendingIntent) SafeParcelFields.createObject(parcel, parcelableFieldHeader, PendingIntent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                ResolutionHandle result = new ResolutionHandle();
                result.pendingIntent = pendingIntent;
                return result;
            }

            // Type 5 does not use the SafeParcel header. The ParcelImpl constructor reads its own
            // versioned-parcelable format from the current position, so neither the object header
            // check nor the end check applies to this path.
            case 5:
                return new ParcelImpl(parcel);

            // CardInfo: ids run from 1 to 9. Status at id 2 is an int, enabled at id 3 is a
            // boolean, and the rest are strings. Summary sits at id 4, ahead of the numbered
            // lines, so line1 to line5 are ids 5 to 9 rather than following the order the locals
            // are declared in.
            case 6: {
                String title = null, line1 = null, line2 = null, line3 = null, line4 = null, line5 = null;
                int status = 0;
                boolean enabled = false;
                String summary = null;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        // Id 1 is handled here, so this layout does not line up with the branches
                        // that start at id 2.
                        case 1:
                            title = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 2:
                            status = SafeParcelReader.readInt(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            enabled = SafeParcelReader.readBoolean(parcel, parcelableFieldHeader);
                            break;
                        case 4:
                            summary = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 5:
                            line1 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 6:
                            line2 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 7:
                            line3 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 8:
                            line4 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 9:
                            line5 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                CardInfo result = new CardInfo();
                result.title = title;
                result.status = status;
                result.enabled = enabled;
                result.summary = summary;
                result.line1 = line1;
                result.line2 = line2;
                result.line3 = line3;
                result.line4 = line4;
                result.line5 = line5;
                return result;
            }

            // CommonWalletObject: the same shape as the WalletOffer branch with two fewer leading
            // strings and no PaymentSelection, so the int is at id 10 instead of 12. Each branch
            // lists its ids on its own, so a change to one layout does not carry over to the
            // other.
            case 7: {
                String text2 = null, text3 = null, text4 = null, text5 = null, text6 = null, text7 = null, text8 = null, text9 = null;
                int number = 0;
                boolean flag = false;
                // As in the WalletOffer branch, the lists start empty, so absent list fields give
                // the constructor empty lists rather than null.
                ArrayList<Receipt> receipts = new ArrayList<>();
                TimeRange timeRange = null;
                ArrayList<LatLng> locations = new ArrayList<>();
                String text14 = null, text15 = null;
                ArrayList<OfferGroup> offerGroups = new ArrayList<>();
                ArrayList<TextBlock> firstTextBlocks = new ArrayList<>(), secondTextBlocks = new ArrayList<>();
                ArrayList<LabelPair> labelPairs = new ArrayList<>();
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            text3 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 4:
                            text4 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 5:
                            text5 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 6:
                            text6 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 7:
                            text7 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 8:
                            text8 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 9:
                            text9 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 10:
                            number = SafeParcelReader.readInt(parcel, parcelableFieldHeader);
                            break;
                        case 11:
                            receipts = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, Receipt.CREATOR);
                            break;
                        case 12:
                            timeRange = (TimeRange) SafeParcelFields.createObject(parcel, parcelableFieldHeader, TimeRange.CREATOR);
                            break;
                        case 13:
                            locations = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, LatLng.CREATOR);
                            break;
                        case 14:
                            text14 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 15:
                            text15 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 16:
                            offerGroups = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, OfferGroup.CREATOR);
                            break;
                        case 17:
                            flag = SafeParcelReader.readBoolean(parcel, parcelableFieldHeader);
                            break;
                        case 18:
                            firstTextBlocks = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, TextBlock.CREATOR);
                            break;
                        case 19:
                            labelPairs = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, LabelPair.CREATOR);
                            break;
                        case 20:
                            secondTextBlocks = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, TextBlock.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                // Arguments follow ascending field id. They match the WalletOffer call apart from
                // the two extra strings and the PaymentSelection that call has.
                CommonWalletObject result = new CommonWalletObject(
                        text2,
                        text3,
                        text4,
                        text5,
                        text6,
                        text7,
                        text8,
                        text9,
                        number,
                        receipts,
                        timeRange,
                        locations,
                        text14,
                        text15,
                        offerGroups,
                        flag,
                        firstTextBlocks,
                        labelPairs,
                        secondTextBlocks);
                return result;
            }

            // LoyaltyCode: two strings at ids 2 and 3, both null when absent. The field layout is
            // identical to the LabelPair branch; only the class built differs.
            case 8: {
                String label = null, value = null;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            label = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            value = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                LoyaltyCode result = new LoyaltyCode();
                result.label = label;
                result.value = value;
                return result;
            }

            // OfferGroup: two strings and a list of LoyaltyCode at id 4. The list starts empty, so
            // a parcel without id 4 yields a group with no codes rather than a null list.
            case 9: {
                String text2 = null, text3 = null;
                ArrayList<LoyaltyCode> loyaltyCodes = new ArrayList<>();
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            text3 = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 4:
                            loyaltyCodes = SafeParcelReader.createTypedList(parcel, parcelableFieldHeader, LoyaltyCode.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                OfferGroup result = new OfferGroup(
                        text2,
                        text3,
                        loyaltyCodes);
                return result;
            }

            // ShippingQuote mixes value widths: ints at ids 2 and 7, a double at id 4 and a long
            // at id 6. The strings label and note are at ids 3 and 5.
            case 10: {
                long time = 0L;
                // index defaults to -1, so a parcel without id 7 yields -1 rather than 0, while
                // kind, amount and time default to zero.
                int kind = 0, index = -1;
                String label = null, note = null;
                double amount = 0.0;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            kind = SafeParcelReader.readInt(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            label = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 4:
                            // No SafeParcelReader call reads the double here. ensureFieldSize is
                            // passed 8, the byte width of a double, and then the raw readDouble
                            // consumes those 8 bytes straight from the parcel.
                            SafeParcelFields.ensureFieldSize(parcel, parcelableFieldHeader, 8);
                            amount = parcel.readDouble();
                            break;
                        case 5:
                            note = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 6:
                            time = SafeParcelReader.readLong(parcel, parcelableFieldHeader);
                            break;
                        case 7:
                            index = SafeParcelReader.readInt(parcel, parcelableFieldHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                ShippingQuote result = new ShippingQuote();
                result.kind = kind;
                result.label = label;
                result.amount = amount;
                result.note = note;
                result.time = time;
                result.index = index;
                return result;
            }

            // PaymentSelection: ids 2, 3 and 5 are kept. Id 4 has no case, so a field with that id
            // is skipped by its size like any other unhandled id.
            case 11: {
                String label = null;
                ShippingQuote quote = null;
                TimeRange timeRange = null;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            label = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            // The nested ShippingQuote is parsed by ShippingQuote.CREATOR and
                            // stays null when id 3 is absent.
                            quote = (ShippingQuote) SafeParcelFields.createObject(parcel, parcelableFieldHeader, ShippingQuote.CREATOR);
                            break;
                        case 5:
                            timeRange = (TimeRange) SafeParcelFields.createObject(parcel, parcelableFieldHeader, TimeRange.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                PaymentSelection result = new PaymentSelection();
                result.label = label;
                result.quote = quote;
                result.timeRange = timeRange;
                return result;
            }

            // LabelPair: same ids and types as the LoyaltyCode branch, producing a different
            // class.
            case 12: {
                String label = null, value = null;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            label = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            value = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                LabelPair result = new LabelPair();
                result.label = label;
                result.value = value;
                return result;
            }

            // TimeRange: two longs at ids 2 and 3, both defaulting to 0. Nothing compares them, so
            // the values are copied exactly as read.
            case 13: {
                long start = 0L, end = 0L;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            start = SafeParcelReader.readLong(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            end = SafeParcelReader.readLong(parcel, parcelableFieldHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                TimeRange result = new TimeRange();
                result.start = start;
                result.end = end;
                return result;
            }

            // TextBlock: header and body strings at ids 2 and 3. Either stays null when its id is
            // absent.
            case 14: {
                String header = null, body = null;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            header = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            body = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                TextBlock result = new TextBlock();
                result.header = header;
                result.body = body;
                return result;
            }

            // Receipt: title and description strings, a TimeRange at id 4 and TextBlock objects at
            // ids 5 and 6. Each nested object is read through its own CREATOR and left null when
            // absent.
            case 15: {
                String title = null, description = null;
                TextBlock firstBlock = null, secondBlock = null;
                TimeRange timeRange = null;
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    final int parcelableFieldHeader = parcel.readInt(), field = (char) parcelableFieldHeader;
                    switch (field) {
                        case 2:
                            title = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 3:
                            description = SafeParcelReader.createString(parcel, parcelableFieldHeader);
                            break;
                        case 4:
                            timeRange = (TimeRange) SafeParcelFields.createObject(parcel, parcelableFieldHeader, TimeRange.CREATOR);
                            break;
                        case 5:
                            firstBlock = (TextBlock) SafeParcelFields.createObject(parcel, parcelableFieldHeader, TextBlock.CREATOR);
                            break;
                        case 6:
                            secondBlock = (TextBlock) SafeParcelFields.createObject(parcel, parcelableFieldHeader, TextBlock.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, parcelableFieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                Receipt result = new Receipt();
                result.title = title;
                result.description = description;
                result.timeRange = timeRange;
                result.firstBlock = firstBlock;
                result.secondBlock = secondBlock;
                return result;
            }

            // Any type outside 0 to 15 lands here, and this path does not use the SafeParcel
            // header.
            default:
                // The parcel is handed to the ValueHolder constructor first. Then one more value
                // is read with ValueHolder's class loader, so the order of the two reads is fixed
                // by whatever the constructor consumes.
                final ValueHolder result = new ValueHolder(parcel);
                // The cast to Integer throws ClassCastException if the value read is of another
                // type. A null value passes through unchanged.
                result.value = (Integer) parcel.readValue(ValueHolder.class.getClassLoader());
                return result;
        }
    }

    /**
     * Parcel's typed-array readers call this to allocate the array before filling it, so its
     * element type must match what createFromParcel returns for the same type. Each case mirrors
     * the same-numbered case above, and the typed-array casts in the MaskedWallet branch depend on
     * that match.
     */
    @Override
    public final Object[] newArray (int size) {
        // A negative size makes the allocation throw NegativeArraySizeException, while zero yields
        // an empty array of the right element type.
        switch (type) {
            case 0:
                return new TokenInfo[size];
            case 1:
                return new WalletOffer[size];
            case 2:
                return new MaskedWallet[size];
            case 3:
                return new WalletIssuer[size];
            case 4:
                return new ResolutionHandle[size];
            case 5:
                return new ParcelImpl[size];
            case 6:
                return new CardInfo[size];
            case 7:
                return new CommonWalletObject[size];
            case 8:
                return new LoyaltyCode[size];
            case 9:
                return new OfferGroup[size];
            case 10:
                return new ShippingQuote[size];
            case 11:
                return new PaymentSelection[size];
            case 12:
                return new LabelPair[size];
            case 13:
                return new TimeRange[size];
            case 14:
                return new TextBlock[size];
            case 15:
                return new Receipt[size];
            // Mirrors the default branch of createFromParcel, so any type outside 0 to 15
            // allocates ValueHolder arrays.
            default:
                return new ValueHolder[size];
        }
    }
}
