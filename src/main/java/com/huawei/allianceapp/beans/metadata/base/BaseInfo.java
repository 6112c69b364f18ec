/*
 * Shared by ThemeInfo and WpInfo, holding a creation time as text, a serial number, an int state
 * and a user ID.
 */
package com.huawei.allianceapp.beans.metadata.base;

/**
 * 基础信息
 */
public class BaseInfo {
    public String createTime;
    public long prodSerialNo;
    public int prodState;
    /**
     * Held as a long here, while VerifyEmailAuthRsp keeps a user ID as a String.
     */
    public long userID;

    public String getCreateTime() {
        return createTime;
    }

    public long getProdSerialNo() {
        return prodSerialNo;
    }

    public int getProdState() {
        return prodState;
    }

    public long getUserID() {
        return userID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setProdSerialNo(long prodSerialNo) {
        this.prodSerialNo = prodSerialNo;
    }

    public void setProdState(int prodState) {
        this.prodState = prodState;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }
}
