/*
 * Plain request holder for a country alpha-2 code and a language string, with no superclass and no
 * validation of either value.
 */
package com.huawei.allianceapp.identityverify.bean;

public class GetProvinceListReq {
    /**
     * Stored exactly as given; nothing here checks its length or case.
     */
    private String countryAlpha2Code;
    private String language;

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
