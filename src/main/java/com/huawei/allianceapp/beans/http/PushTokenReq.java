/*
 * Request body pairing a push token with a user ID; both are plain strings that stay null until
 * set.
 */
package com.huawei.allianceapp.beans.http;

public class PushTokenReq {
    private String pushToken;
    private String userID;

    public String getPushToken() {
        return pushToken;
    }

    public String getUserID() {
        return userID;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
