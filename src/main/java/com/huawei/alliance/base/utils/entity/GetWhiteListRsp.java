/*
 * Response envelope that WhiteListMapper.queryLookupItem deserializes into: a result code held as
 * a string, plus a WhiteList payload; both stay null until set.
 */
package com.huawei.alliance.base.utils.entity;

/**
 * Get white list info response data.
 */
public class GetWhiteListRsp {
    private String resultCode;
    private WhiteList value;

    public String getResultCode() {
        return resultCode;
    }

    public WhiteList getValue() {
        return value;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setValue(WhiteList value) {
        this.value = value;
    }
}
