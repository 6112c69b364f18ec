/*
 * Describes one country entry with its code, phone prefix, display names, a site number and an
 * upSupport string. The fields are plain values that are set and read one by one, with no checks
 * between them.
 */
package com.huawei.allianceapp.beans.metadata;

public class RealNameCountry {
    /**
     * 国家码
     */
    private String country;

    /**
     * 国际电话区号
     */
    private String i18nTelCode;

    private String normalName;

    /**
     * 缩写名称
     */
    private String shortName;

    /**
     * 站点ID
     */
    private int siteID;

    private String upSupport;

    public String getCountry() {
        return country;
    }

    public String getI18nTelCode() {
        return i18nTelCode;
    }

    public String getNormalName() {
        return normalName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * siteID is an int, so an entry that never had it set reads as 0, while the String fields read
     * as null.
     */
    public int getSiteID() {
        return siteID;
    }

    public String getUpSupport() {
        return upSupport;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setI18nTelCode(String i18nTelCode) {
        this.i18nTelCode = i18nTelCode;
    }

    public void setNormalName(String normalName) {
        this.normalName = normalName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSiteID(int siteID) {
        this.siteID = siteID;
    }

    public void setUpSupport(String upSupport) {
        this.upSupport = upSupport;
    }
}
