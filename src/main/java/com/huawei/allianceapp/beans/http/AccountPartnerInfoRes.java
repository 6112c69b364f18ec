package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.AccountPartnerInfo;

/**
 * Account partner information response
 *
 */
public class AccountPartnerInfoRes extends BaseRsp {
    /**
     * Partner information
     */
    private AccountPartnerInfo info;

    /**
     * User ID
     */
    private String userID;

    /**
     * Obtain the partner information.
     *
     * @return info
     */
    public AccountPartnerInfo getInfo() {
        // Null until setInfo is called; the same instance is returned, so changes made through it
        // show here.
        return this.info;
    }

    /**
     * User ID
     *
     * @return userID
     */
    public String getUserID() {
        // Field and accessors keep the upper-case ID spelling.
        return this.userID;
    }

    /**
     * Set the partner information.
     *
     * @param info Partner information.
     */
    public void setInfo(AccountPartnerInfo info) {
        this.info = info;
    }

    /**
     * Specifies the user ID.
     *
     * @param userID userID
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }
}
