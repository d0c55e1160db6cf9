/*
 * Mutable start and end longs with a TypedParcelCreator built with 13; nothing here orders start
 * before end.
 */
package wallet.model;

import app.parcel.TypedParcelCreator;

public class TimeRange {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(13);

    public long start;
    public long end;
}
