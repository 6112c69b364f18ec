/*
 * Request body with a language string and an int user type, which is 0 until set.
 */
package com.huawei.allianceapp.identityverify.bean;

public class GetCountryListReq {

    private String language;

    private int userType;

    public String getLanguage() {
        return language;
    }

    public int getUserType() {
        return userType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
