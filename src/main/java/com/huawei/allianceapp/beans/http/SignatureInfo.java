/*
 * Describes an agreement by agrType, country, language and version. Each is boxed so it can be
 * null when unset. The class also nests CheckUserReq, which the outer class never uses.
 */
package com.huawei.allianceapp.beans.http;

public class SignatureInfo {
    /**
     * Boxed Integer and Long fields let absent values stay null instead of defaulting to 0, so
     * unboxing an unset one throws NullPointerException.
     */
    private Integer agrType;
    private String country;
    private String language;
    private Long version;

    public Integer getAgrType() {
        return agrType;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public Long getVersion() {
        return version;
    }

    public void setAgrType(Integer agrType) {
        this.agrType = agrType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    /**
     * Static nested class, so it can be built without a SignatureInfo instance. It holds
     * corpBsLicID, corpName, ctfCode and userType, all as Strings with no validation.
     */
    public static class CheckUserReq {
        private String corpBsLicID;

        private String corpName;

        private String ctfCode;

        private String userType;

        public String getCorpBsLicID() {
            return corpBsLicID;
        }

        public String getCorpName() {
            return corpName;
        }

        public String getCtfCode() {
            return ctfCode;
        }

        public String getUserType() {
            return userType;
        }

        public void setCorpBsLicID(String corpBsLicID) {
            this.corpBsLicID = corpBsLicID;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setCtfCode(String ctfCode) {
            this.ctfCode = ctfCode;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

    }
}
