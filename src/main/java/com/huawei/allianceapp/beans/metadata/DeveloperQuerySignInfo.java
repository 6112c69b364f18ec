/*
 * Holds one signing-query record for an agreement: type and branch numbers, a content tag, country
 * and language strings, two boolean flags, several long version values, a sign time and a sign
 * type. Every member reads or writes one field directly, so nothing here compares versions or
 * derives needSign from them.
 */
package com.huawei.allianceapp.beans.metadata;

public class DeveloperQuerySignInfo {
    /**
     * A short, so callers holding an int must cast it, and values above 32767 do not fit.
     */
    private short agrType;
    private int branchId;
    private String contentTag;
    private String country;
    /**
     * Accessed through isAgree and setAgree, whose parameter is named agree; the setter assigns it
     * straight to this field.
     */
    private boolean isAgree;
    private String language;
    /**
     * The four long version fields and signTime all default to 0 when never set; no unit or format
     * is applied to them here.
     */
    private long latestVersion;
    private long matchedVersion;
    private boolean needSign;
    private long newestVersion;
    private long signTime;
    private int signType;
    private long version;

    public short getAgrType() {
        return agrType;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getContentTag() {
        return contentTag;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public long getLatestVersion() {
        return latestVersion;
    }

    public long getMatchedVersion() {
        return matchedVersion;
    }

    public long getNewestVersion() {
        return newestVersion;
    }

    public long getSignTime() {
        return signTime;
    }

    public int getSignType() {
        return signType;
    }

    public long getVersion() {
        return version;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public boolean isNeedSign() {
        return needSign;
    }

    public void setAgrType(short agrType) {
        this.agrType = agrType;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatestVersion(long latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setMatchedVersion(long matchedVersion) {
        this.matchedVersion = matchedVersion;
    }

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }

    public void setNewestVersion(long newestVersion) {
        this.newestVersion = newestVersion;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
