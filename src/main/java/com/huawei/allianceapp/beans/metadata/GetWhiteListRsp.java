/*
 * Holds a result code and a WhiteList value; both stay null until they are set and are read only
 * through plain accessors.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 是否在应用服务器白名单中
 */
public class GetWhiteListRsp {
    /**
     * 结果码
     */
    public String resultCode;
    /**
     * 详情
     */
    public WhiteList value;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public WhiteList getValue() {
        return value;
    }

    public void setValue(WhiteList value) {
        this.value = value;
    }
}
