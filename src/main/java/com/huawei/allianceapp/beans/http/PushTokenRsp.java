/*
 * Adds a retCode to BaseRsp; it has a getter but no setter.
 */
package com.huawei.allianceapp.beans.http;

public class PushTokenRsp extends BaseRsp {
    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
