/*
 * Adds an int return code and a user ID string to BaseRsp. The code reads 0 and the ID reads null
 * until each is set.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class VerifyEmailAuthRsp extends BaseRsp {
    private int retCode;
    private String userID;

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
