/*
 * Carries a user ID, country code and currency as strings plus an int flag named bDel, each
 * exposed by a getter and setter that store values unchanged.
 */
package com.huawei.allianceapp.beans.metadata;

public class AccountPartnerInfo {

    private int bDel;
    private String countryCode;
    private String currency;
    private String userID;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Returns 0 when setbDel was never called, since the field is a primitive int and has no other
     * default.
     */
    public int getbDel() {
        return bDel;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setbDel(int bDel) {
        this.bDel = bDel;
    }
}
