/*
 * Adds a String retCode to BaseRsp, while other responses here hold retCode as an int.
 */
package com.huawei.allianceapp.beans.http;

public class SetSwitchRsp extends BaseRsp {
    private String retCode;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
