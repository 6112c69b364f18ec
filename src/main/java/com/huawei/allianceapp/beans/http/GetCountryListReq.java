/*
 * Carries a language string and an int user type, each with a plain getter and setter.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 获取国家列表
 *
 */
public class GetCountryListReq {
    public String language;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    public int userType;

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
