/*
 * Gson model of the server's agreement status. signInfo lists the user's signing records and
 * versionInfo lists the latest version of each agreement. Entries in both lists carry agrType,
 * branchId and country. The class holds the two lists as parsed and does no matching between them.
 */
package com.huawei.allianceforum.common.data.model;


import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务器返回的隐私协议、用户协议信息数据
 */
public class PrivacySignData {
    /**
     * Either list is null when its key is absent from the JSON.
     */
    @SerializedName("signInfo")
    private List<SignInfoBean> signInfo;

    @SerializedName("versionInfo")
    private List<VersionInfoBean> versionInfo;

    public List<SignInfoBean> getSignInfo() {
        return signInfo;
    }

    public List<VersionInfoBean> getVersionInfo() {
        return versionInfo;
    }

    public void setSignInfo(List<SignInfoBean> signInfo) {
        this.signInfo = signInfo;
    }

    public void setVersionInfo(List<VersionInfoBean> versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * versionInfoBean
     */
    public static class VersionInfoBean {
        /**
         * Agreement type code; its values come from the server and are not interpreted here.
         */
        @SerializedName("agrType")
        private int agrType;

        @SerializedName("branchId")
        private int branchId;

        @SerializedName("country")
        private String country;

        /**
         * This is an int here, while SignInfoBean keeps latestVersion and version as long.
         */
        @SerializedName("latestVersion")
        private int latestVersion;

        public int getAgrType() {
            return agrType;
        }

        public int getBranchId() {
            return branchId;
        }

        public String getCountry() {
            return country;
        }

        public int getLatestVersion() {
            return latestVersion;
        }

        public void setAgrType(int agrType) {
            this.agrType = agrType;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setLatestVersion(int latestVersion) {
            this.latestVersion = latestVersion;
        }
    }

    /**
     * One signing record: the signed version, the latest version, the sign time and the isAgree
     * and needSign flags for an agreement in a given country and language.
     */
    public static class SignInfoBean {
        @SerializedName("agrType")
        private int agrType;

        @SerializedName("branchId")
        private int branchId;

        @SerializedName("country")
        private String country;

        /**
         * The accessors are isIsAgree and setIsAgree, built from the full field name.
         */
        @SerializedName("isAgree")
        private boolean isAgree;

        @SerializedName("language")
        private String language;

        /**
         * Stored as a long, unlike VersionInfoBean.latestVersion.
         */
        @SerializedName("latestVersion")
        private long latestVersion;

        /**
         * needSign and isAgree are false when the JSON omits them.
         */
        @SerializedName("needSign")
        private boolean needSign;

        /**
         * Sign time as a long; its unit is set by the server, and it is 0 when absent.
         */
        @SerializedName("signTime")
        private long signTime;

        @SerializedName("version")
        private long version;

        public int getAgrType() {
            return agrType;
        }

        public int getBranchId() {
            return branchId;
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

        public long getSignTime() {
            return signTime;
        }

        public long getVersion() {
            return version;
        }

        public boolean isIsAgree() {
            return isAgree;
        }

        public boolean isNeedSign() {
            return needSign;
        }

        public void setAgrType(int agrType) {
            this.agrType = agrType;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setIsAgree(boolean isAgree) {
            this.isAgree = isAgree;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         * Takes an int and widens it into the long field, so larger values can only arrive through
         * JSON parsing.
         */
        public void setLatestVersion(int latestVersion) {
            this.latestVersion = latestVersion;
        }

        public void setNeedSign(boolean needSign) {
            this.needSign = needSign;
        }

        public void setSignTime(long signTime) {
            this.signTime = signTime;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }
}
