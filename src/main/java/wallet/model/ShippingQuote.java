/*
 * Mutable record of two ints, a label, a double amount, a note and a long time, with a
 * TypedParcelCreator built with 10.
 */
package wallet.model;

import app.parcel.TypedParcelCreator;

public class ShippingQuote {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(10);

    public int kind;
    public String label;
    public double amount;
    public String note;
    public long time;
    public int index;
}
