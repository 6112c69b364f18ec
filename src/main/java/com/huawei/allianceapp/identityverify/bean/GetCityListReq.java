/*
 * Request body with a language and a province name; unlike the bank city request, it has no bank
 * or country field.
 */
package com.huawei.allianceapp.identityverify.bean;

public class GetCityListReq {

    private String language;

    private String provinceName;

    public String getLanguage() {
        return language;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
