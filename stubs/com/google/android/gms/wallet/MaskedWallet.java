// Stand-in for Google Play services' wallet model MaskedWallet (not served): only the fields
// that app.parcel.TypedParcelCreator type 2 assigns.
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

import app.parcel.TokenInfo;
import app.parcel.WalletIssuer;
import app.parcel.WalletOffer;
import app.parcel.WalletPerson;

public class MaskedWallet {
    public String d;
    public String e;
    public String[] i;
    public String r;
    public WalletPerson s;
    public WalletPerson t;
    public WalletOffer[] u;
    public WalletIssuer[] v;
    public UserAddress w;
    public UserAddress x;
    public TokenInfo[] y;
}
