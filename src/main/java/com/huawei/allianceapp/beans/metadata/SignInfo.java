/*
 * Records one agreement signing: the country, the language, the agreement type and whether the
 * user agreed.
 */
package com.huawei.allianceapp.beans.metadata;

public class SignInfo {

    private String country;

    private String language;

    /**
     * agrType is an int and reads as 0 until it is set.
     */
    private int agrType;

    private boolean isAgree;

    public String getCountry() {
        return country;
    }

    public int getAgrType() {
        return agrType;
    }

    /**
     * The boolean accessors are isAgree and setAgree, and an unset value reads as false.
     */
    public boolean isAgree() {
        return isAgree;
    }

    public String getLanguage() {
        return language;
    }

    public void setAgrType(int agrType) {
        this.agrType = agrType;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


}
