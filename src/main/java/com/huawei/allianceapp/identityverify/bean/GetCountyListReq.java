/*
 * Request holding a province name and a city name as plain strings; both stay null until set and
 * nothing here checks them.
 */
package com.huawei.allianceapp.identityverify.bean;

public class GetCountyListReq {
    private String provinceName;
    private String cityName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
