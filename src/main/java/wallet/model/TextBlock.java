/*
 * Mutable header and body strings, with a TypedParcelCreator built with 14 as its CREATOR.
 */
package wallet.model;

import app.parcel.TypedParcelCreator;

public class TextBlock {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(14);

    public String header;
    public String body;
}
