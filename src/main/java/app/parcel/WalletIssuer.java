/*
 * Immutable record of an int, two strings and a CommonWalletObject, all set once by the
 * constructor, with a TypedParcelCreator built with 3 as its CREATOR.
 */
package app.parcel;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

public class WalletIssuer {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(3);

    public final int number;
    public final String text2;
    public final String text3;
    public final CommonWalletObject walletObject;

    /**
     * Keeps walletObject by reference, without copying it.
     */
    public WalletIssuer (int number, String text2, String text3, CommonWalletObject walletObject) {
        this.number = number;
        this.text2 = text2;
        this.text3 = text3;
        this.walletObject = walletObject;
    }
}
