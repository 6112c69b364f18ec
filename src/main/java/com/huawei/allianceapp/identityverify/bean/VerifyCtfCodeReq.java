/*
 * Holds ctfCode, realName, code, key and an Integer flow flag for one request, each stored and
 * returned unchanged.
 */
package com.huawei.allianceapp.identityverify.bean;

public class VerifyCtfCodeReq {

    private String ctfCode;

    private String realName;

    /**
     * Boxed, so it is null when never set rather than 0.
     */
    private Integer supportBlockNewFlow;

    /**
     * code and key are separate strings that this class does not link, so either can be set
     * without the other.
     */
    private String code;

    private String key;

    public String getCode() { return code; }

    public String getCtfCode() {
        return ctfCode;
    }

    public String getKey() { return key; }

    public String getRealName() {
        return realName;
    }

    public Integer getSupportBlockNewFlow() { return supportBlockNewFlow; }

    public void setCode(String code) { this.code = code; }

    public void setCtfCode(String ctfCode) {
        this.ctfCode = ctfCode;
    }

    public void setKey(String key) { this.key = key; }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSupportBlockNewFlow(Integer supportBlockNewFlow) {
        this.supportBlockNewFlow = supportBlockNewFlow;
    }
}
