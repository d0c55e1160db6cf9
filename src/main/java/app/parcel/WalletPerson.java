/*
 * Mutable record of ten strings and one boolean, with a TypedParcelCreator built with 26 as its
 * CREATOR.
 */
package app.parcel;

public class WalletPerson {
    /**
     * Named in full because a bare TypedParcelCreator inside this package resolves to
     * app.parcel.TypedParcelCreator instead.
     */
    public static final wallet.parcel.TypedParcelCreator CREATOR = new wallet.parcel.TypedParcelCreator(26);

    public String id;
    public String name;
    public String line1;
    public String line2;
    public String city;
    public String state;
    public String postalCode;
    public String countryCode;
    public String phone;
    public boolean isDefault;
    public String email;
}
