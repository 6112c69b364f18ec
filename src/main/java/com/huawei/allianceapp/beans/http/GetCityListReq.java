/*
 * Carries a language and a province name as public strings with plain getters and setters.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 获取城市列表
 *
 */
public class GetCityListReq {
    // 语种
    public String language;
    /**
     * Stays null until setProvinceName is called, and nothing checks the value.
     */
    public String provinceName;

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
