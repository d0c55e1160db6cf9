// Stand-in for Google Play services' wallet model FullWallet (not served): only the fields that
// the default kind of wallet.parcel.TypedParcelCreator assigns.
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

import app.parcel.TokenInfo;
import app.parcel.WalletPerson;
import payment.ErrorDetails;
import payment.MethodInfo;

public class FullWallet {
    public String d;
    public String e;
    public ErrorDetails i;
    public String r;
    public WalletPerson s;
    public WalletPerson t;
    public String[] u;
    public UserAddress v;
    public UserAddress w;
    public TokenInfo[] x;
    public MethodInfo y;
}
