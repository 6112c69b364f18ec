/*
 * Carries a country code and a language as public strings with plain getters and setters. Neither
 * is validated, and both stay null until set.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 获取省列表
 *
 */
public class GetProvinceListReq {
    public String countryAlpha2Code;
    public String language;

    public String getCountryAlpha2Code() {
        return countryAlpha2Code;
    }

    public String getLanguage() {
        return language;
    }

    public void setCountryAlpha2Code(String countryAlpha2Code) {
        this.countryAlpha2Code = countryAlpha2Code;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
