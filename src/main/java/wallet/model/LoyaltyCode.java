/*
 * Same two-string shape as LabelPair but a distinct type, with a TypedParcelCreator built with 8.
 */
package wallet.model;

import app.parcel.TypedParcelCreator;

public class LoyaltyCode {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(8);

    public String label;
    public String value;
}
