/*
 * Value holder for one signed version: language, version, sign time and serial number. All four
 * are set at construction and can be changed later through the setters.
 */
package com.huawei.allianceapp.beans.http;

public class SignVersionInfo {
    private String language;

    private long version;

    private long signTime;

    private String serialNo;

    /**
     * The version argument is an int widened into the long field, so a value above
     * Integer.MAX_VALUE can only be stored through setVersion. The time argument goes into
     * signTime.
     */
    public SignVersionInfo(String language, int version, long time, String serialNo){
        this.language = language;
        this.version = version;
        this.signTime = time;
        this.serialNo = serialNo;
    }

    public String getLanguage() {
        return language;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public long getSignTime() {
        return signTime;
    }

    public long getVersion() {
        return version;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
