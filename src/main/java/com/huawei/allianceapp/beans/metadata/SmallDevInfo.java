/*
 * Carries a certificate code and a real name, given either at construction or later through the
 * setters.
 */
package com.huawei.allianceapp.beans.metadata;

public class SmallDevInfo {
    private String ctfCode;
    private String realName;

    /**
     * Leaves both fields null until the setters run.
     */
    public SmallDevInfo() {
    }

    public SmallDevInfo(String ctfCode, String realName) {
        this.ctfCode = ctfCode;
        this.realName = realName;
    }

    public String getCtfCode() {
        return ctfCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setCtfCode(String ctfCode) {
        this.ctfCode = ctfCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
