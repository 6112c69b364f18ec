/*
 * Request body holding only the userID for the unread count query.
 */
package com.huawei.allianceapp.beans.http;

public class QueryUnreadMsgNoteNumberReq {
    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
