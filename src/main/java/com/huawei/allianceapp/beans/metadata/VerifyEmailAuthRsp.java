/*
 * Response holder that adds an int return code and a user ID, kept as a String, to whatever
 * BaseRsp supplies.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.http.BaseRsp;

/**
 * 邮箱验证响应
 */
public class VerifyEmailAuthRsp extends BaseRsp {
    /**
     * Defaults to 0 when never set.
     */
    public int retCode;
    public String userID;

    public int getRetCode() {
        return retCode;
    }

    public String getUserID() {
        return userID;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
