/*
 * Request that adds an integer expiry flag, 0 until it is set, to the fields of CodeServerBaseReq.
 */
package com.huawei.allianceapp.beans.http;

public class RefreshAccessTokenReq extends CodeServerBaseReq{

    /**
     * 是否过期
     */
    public int expireFlag;

    public int getExpireFlag() {
        return expireFlag;
    }

    public void setExpireFlag(int expireFlag) {
        this.expireFlag = expireFlag;
    }
}
