// Stand-in for Google Play services' wallet model CommonWalletObject (not served): the
// constructor that app.parcel.TypedParcelCreator type 7 calls, and its CREATOR.
package com.google.android.gms.wallet.wobs;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.parcel.TypedParcelCreator;
import wallet.model.LabelPair;
import wallet.model.OfferGroup;
import wallet.model.Receipt;
import wallet.model.TextBlock;
import wallet.model.TimeRange;

public class CommonWalletObject {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(7);

    public final String text2, text3, text4, text5, text6, text7, text8, text9;
    public final int number;
    public final ArrayList<Receipt> receipts;
    public final TimeRange timeRange;
    public final ArrayList<LatLng> locations;
    public final String text14, text15;
    public final ArrayList<OfferGroup> offerGroups;
    public final boolean flag;
    public final ArrayList<TextBlock> firstTextBlocks;
    public final ArrayList<LabelPair> labelPairs;
    public final ArrayList<TextBlock> secondTextBlocks;

    public CommonWalletObject (String text2, String text3, String text4, String text5, String text6,
            String text7, String text8, String text9, int number, ArrayList<Receipt> receipts,
            TimeRange timeRange, ArrayList<LatLng> locations, String text14, String text15,
            ArrayList<OfferGroup> offerGroups, boolean flag, ArrayList<TextBlock> firstTextBlocks,
            ArrayList<LabelPair> labelPairs, ArrayList<TextBlock> secondTextBlocks) {
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.number = number;
        this.receipts = receipts;
        this.timeRange = timeRange;
        this.locations = locations;
        this.text14 = text14;
        this.text15 = text15;
        this.offerGroups = offerGroups;
        this.flag = flag;
        this.firstTextBlocks = firstTextBlocks;
        this.labelPairs = labelPairs;
        this.secondTextBlocks = secondTextBlocks;
    }
}
