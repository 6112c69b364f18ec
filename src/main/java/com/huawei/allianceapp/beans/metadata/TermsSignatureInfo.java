/*
 * Holds an agreement type and a country on top of BaseSign. Its one constructor fills both, along
 * with the inherited language and version.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseSign;

public class TermsSignatureInfo extends BaseSign {
    private int agrType;
    private String country;

    public TermsSignatureInfo(int agrType, String country, String language, long version) {
        this.agrType = agrType;
        this.country = country;
        // language and version are BaseSign fields, written directly here.
        this.language = language;
        this.version = version;
    }

    public Integer getAgrType() {
        return agrType;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The argument is unboxed into the int field, so it must not be null.
     */
    public void setAgrType(Integer agrType) {
        this.agrType = agrType;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
