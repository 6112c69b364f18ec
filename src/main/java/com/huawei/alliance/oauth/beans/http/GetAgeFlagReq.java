package com.huawei.alliance.oauth.beans.http;

/**
 * Body of the account age group query.
 */
public class GetAgeFlagReq {
    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
