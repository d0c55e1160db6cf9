/*
 * Mutable title and description with a TimeRange and two TextBlocks; WalletOffer keeps a list of
 * these, and their CREATOR is built with 15.
 */
package wallet.model;

import app.parcel.TypedParcelCreator;

public class Receipt {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(15);

    public String title;
    public String description;
    public TimeRange timeRange;
    public TextBlock firstBlock;
    public TextBlock secondBlock;
}
