/*
 * Immutable record of two strings and a LoyaltyCode list kept by reference, with a
 * TypedParcelCreator built with 9; WalletOffer holds a list of these.
 */
package wallet.model;

import app.parcel.TypedParcelCreator;

import java.util.ArrayList;

public class OfferGroup {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(9);

    public final String text2;
    public final String text3;
    public final ArrayList<LoyaltyCode> loyaltyCodes;

    public OfferGroup (String text2, String text3, ArrayList<LoyaltyCode> loyaltyCodes) {
        this.text2 = text2;
        this.text3 = text3;
        this.loyaltyCodes = loyaltyCodes;
    }
}
