/*
 * Holds the data for one display card: a model address, a preview Drawable, background, price,
 * title and call-to-action text, a shop Uri, and an extra df string. The constructor fills every
 * field except df, and all fields can be overwritten afterwards through the setters.
 */
package com.huawei.allianceapp.beans.metadata;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class CardItem {
    private String modelAddress;
    /**
     * Not set by the constructor, so it is null until setDf is called.
     */
    private String df;

    /**
     * Stored and returned by reference, so every holder of this card shares the same Drawable
     * object.
     */
    private Drawable itemPrv;
    private String itembg;
    private String itemPrice;
    private String itemTitle;
    private String itemCta;

    private Uri shopUri;

    /**
     * Arguments are stored as given, with no null checks, so any of them may be null.
     */
    public CardItem(String modelAddress, Drawable itemPrv, String itembg, String itemPrice, String itemTitle, String itemCta, Uri shopUri) {
        this.modelAddress = modelAddress;
        this.itemPrv = itemPrv;
        this.itembg = itembg;
        this.itemPrice = itemPrice;
        this.itemTitle = itemTitle;
        this.itemCta = itemCta;
        this.shopUri = shopUri;
    }

    public String getDf() {
        return df;
    }

    public String getItemCta() {
        return itemCta;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public Drawable getItemPrv() {
        return itemPrv;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItembg() {
        return itembg;
    }

    public String getModelAddress() {
        return modelAddress;
    }

    public Uri getShopUri() {
        return shopUri;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setItemCta(String itemCta) {
        this.itemCta = itemCta;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemPrv(Drawable itemPrv) {
        this.itemPrv = itemPrv;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItembg(String itembg) {
        this.itembg = itembg;
    }

    public void setModelAddress(String modelAddress) {
        this.modelAddress = modelAddress;
    }

    public void setShopUri(Uri shopUri) {
        this.shopUri = shopUri;
    }
}
