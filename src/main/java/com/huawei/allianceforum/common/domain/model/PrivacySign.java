/*
 * Pairs the list of agreement versions with the user's sign records and decides from them whether
 * signing is still needed. needsSigning and hasPendingSign both start by comparing the number of
 * sign records with the number of versions. Fewer records than versions makes needsSigning true
 * and hasPendingSign false. The lazy getters return the stored list, creating and keeping an empty
 * one if none was set, so edits through them change this object.
 */
package com.huawei.allianceforum.common.domain.model;

import com.huawei.allianceforum.common.domain.model.base.Entity;

import java.util.ArrayList;
import java.util.List;

public class PrivacySign extends Entity {
    public List<SignInfo> signInfos;
    public List<VersionInfo> versionInfos;

    /**
     * Creates the list on first access, so after this call signInfos is non-null even if it was
     * never set.
     */
    public List<SignInfo> getSignInfos() {
        if (signInfos == null) {
            signInfos = new ArrayList<>();
        }
        return signInfos;
    }

    public List<VersionInfo> getVersionInfos() {
        if (versionInfos == null) {
            versionInfos = new ArrayList<>();
        }
        return versionInfos;
    }

    public boolean needsSigning() {
        // Reads the fields directly, not through the lazy getters, so versionInfos must be set
        // beforehand. Example: 2 versions and 1 sign record return true here, and a null signInfos
        // also returns true.
        if (this.signInfos == null || this.signInfos.size() < this.versionInfos.size()) {
            return true;
        } else {
            for (SignInfo signInfo : this.signInfos) {
                if (SignInfo.isSigned(signInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasPendingSign() {
        // Requires at least as many sign records as versions, then any record with mustSign set.
        // Example: 2 versions and 2 records, one with mustSign true, give true; with only 1 record
        // it gives false without checking mustSign.
        if (this.signInfos != null && this.signInfos.size() >= this.versionInfos.size()) {
            for (SignInfo signInfo : this.signInfos) {
                if (signInfo.isMustSign()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setSignInfos(List<SignInfo> signInfos) {
        this.signInfos = signInfos;
    }

    public void setVersionInfos(List<VersionInfo> versionInfos) {
        this.versionInfos = versionInfos;
    }

    /**
     * Version number and agreement type for one agreement; both default to 0.
     */
    public static class VersionInfo extends Entity {
        public int version;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int agrType;

        public int getAgrType() {
            return agrType;
        }

        public void setAgrType(int agrType) {
            this.agrType = agrType;
        }
    }

    /**
     * signed is read through the static isSigned rather than an instance getter; mustSign and
     * needSign are separate flags, each set independently.
     */
    public static class SignInfo extends Entity {
        public String signName;
        public String signUrl;
        public int signVersion;
        public boolean agreed;
        public boolean signed;
        public boolean mustSign;

        public int getSignVersion() {
            return signVersion;
        }

        public String getSignName() {
            return signName;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public boolean isAgreed() {
            return agreed;
        }

        public boolean isMustSign() {
            return mustSign;
        }

        public void setSignVersion(int signVersion) {
            this.signVersion = signVersion;
        }

        public void setAgreed(boolean agreed) {
            this.agreed = agreed;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }

        public static boolean isSigned(SignInfo signInfo) {
            return signInfo.signed;
        }

        public void setMustSign(boolean mustSign) {
            this.mustSign = mustSign;
        }

        public int agrType;
        public String country;
        public String language;
        public boolean needSign;

        public int getAgrType() {
            return agrType;
        }

        public void setAgrType(int agrType) {
            this.agrType = agrType;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public boolean isNeedSign() {
            return needSign;
        }

        public void setNeedSign(boolean needSign) {
            this.needSign = needSign;
        }
    }
}
