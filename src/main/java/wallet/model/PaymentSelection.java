/*
 * Mutable label with a nested ShippingQuote and TimeRange, and a TypedParcelCreator built with 11.
 */
package wallet.model;

import app.parcel.TypedParcelCreator;

public class PaymentSelection {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(11);

    public String label;
    public ShippingQuote quote;
    public TimeRange timeRange;
}
