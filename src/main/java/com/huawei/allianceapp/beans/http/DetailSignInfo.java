package com.huawei.allianceapp.beans.http;

import java.util.List;

/**
 * Detailed agreement signing information
 *
 */
public class DetailSignInfo {
    /**
     * Agreement Type
     */
    private int agrType;

    /**
     * Country
     */
    private String country;

    /**
     * Forced signing flag
     */
    private boolean isForcedSign;

    /**
     * Latest version
     */
    private long latestVersion;

    /**
     * Signing status
     */
    private int signStatus;

    /**
     * Agreement Version Information List
     */
    private List<SignVersionInfo> versionInfoList;

    /**
     * Obtain the agreement type.
     *
     * @return agreement type
     */
    public int getAgrType() {
        // Defaults to 0 until set; no range is checked.
        return agrType;
    }

    /**
     * Obtain the country.
     *
     * @return country
     */
    public String getCountry() {
        return country;
    }

    /**
     * Obtain the latest version.
     *
     * @return latestVersion Latest Version
     */
    public long getLatestVersion() {
        // A long, so version values beyond the int range are kept; reads 0 until set.
        return latestVersion;
    }

    /**
     * Obtain the agreement signing status.
     *
     * @return signStatus signing status
     */
    public int getSignStatus() {
        // Defaults to 0 until set; any int is stored as given.
        return signStatus;
    }

    /**
     * Obtain the agreement version information list.
     *
     * @return versionInfoList Information List
     */
    public List<SignVersionInfo> getVersionInfoList() {
        // Returned as stored, not copied; null when not set.
        return versionInfoList;
    }

    /**
     * Check whether it is a forced signing.
     *
     * @return true if the signing is mandatory
     */
    public boolean isForcedSign() {
        // The field is named isForcedSign but the accessors are isForcedSign() and setForcedSign,
        // so tools that derive property names from accessors see forcedSign; it reads false until
        // set.
        return isForcedSign;
    }

    /**
     * Specifies the agreement type.
     *
     * @param agrType agreement type
     */
    public void setAgrType(int agrType) {
        this.agrType = agrType;
    }

    /**
     * Set the country.
     *
     * @param country country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Specifies the mandatory flag.
     *
     * @param isForcedSign forcibly signed.
     */
    public void setForcedSign(boolean isForcedSign) {
        this.isForcedSign = isForcedSign;
    }

    /**
     * Specifies the latest version.
     *
     * @param latestVersion Latest version
     */
    public void setLatestVersion(long latestVersion) {
        this.latestVersion = latestVersion;
    }

    /**
     * Specifies the signing status of the agreement.
     *
     * @param signStatus Agreement signing status
     */
    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * Set the agreement version information list.
     *
     * @param versionInfoList Information list of the agreement version
     */
    public void setVersionInfoList(List<SignVersionInfo> versionInfoList) {
        this.versionInfoList = versionInfoList;
    }
}
