/*
 * Mutable label and value strings with an app.parcel TypedParcelCreator built with 12 as its
 * CREATOR.
 */
package wallet.model;

import app.parcel.TypedParcelCreator;

public class LabelPair {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(12);

    public String label;
    public String value;
}
