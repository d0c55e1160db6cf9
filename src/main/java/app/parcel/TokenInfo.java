/*
 * Mutable label, value and kind, with a TypedParcelCreator built with 0 as its CREATOR.
 */
package app.parcel;

public class TokenInfo {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(0);

    public String label;
    public String value;
    public int kind;
}
