/*
 * Holds one signature record: an agreement type as a short, a country string, a forced-sign flag,
 * a latest version number, a status code and a list of SignatureVersionInfo entries. Each member
 * reads or writes one field directly with no checks.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class DetailSignatureInfo {
    private short agrType;
    private String country;
    /**
     * The boolean's accessors are isForcedSign and setForcedSign; it reads false until set.
     */
    private boolean isForcedSign;
    private long latestVersion;
    private int signStatus;
    /**
     * Null until set; the list reference is kept and returned as given, not copied.
     */
    private List<SignatureVersionInfo> versionInfoList;

    // Getter Methods

    public short getAgrType() {
        return agrType;
    }

    public String getCountry() {
        return country;
    }

    public long getLatestVersion() {
        return latestVersion;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public List<SignatureVersionInfo> getVersionInfoList() {
        return versionInfoList;
    }

    public boolean isForcedSign() {
        return isForcedSign;
    }

    // Setter Methods

    public void setAgrType(short agrType) {
        this.agrType = agrType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setForcedSign(boolean isForcedSign) {
        this.isForcedSign = isForcedSign;
    }

    public void setLatestVersion(long latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setVersionInfoList(List<SignatureVersionInfo> versionInfoList) {
        this.versionInfoList = versionInfoList;
    }
}
