package com.huawei.allianceapp.beans.http;

/**
 * Station Message Request
 *
 */
public class GetStationMessageReq {
    /**
     * Message ID
     */
    private String msgID;

    /**
     * User ID
     */
    private String userID;

    /**
     * Obtain the message ID.
     *
     * @return msgID
     */
    public String getMsgID() {
        // Both IDs are plain strings stored as given; each is null until set.
        return msgID;
    }

    /**
     * Obtain the user ID.
     *
     * @return userID
     */
    public String getUserID() {
        return userID;
    }

    /**
     * Specifies the message ID.
     *
     * @param msgID String msgID
     */
    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    /**
     * Set the user ID.
     *
     * @param userID String userID
     */
    public void setUserID(String userID) {
        // Stored without checks; null and any format are accepted.
        this.userID = userID;
    }
}
