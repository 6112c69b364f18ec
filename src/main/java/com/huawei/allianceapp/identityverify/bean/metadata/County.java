/*
 * A BaseAddress entry extended with a cityName string, which only this subclass adds; it is null
 * until set.
 */
package com.huawei.allianceapp.identityverify.bean.metadata;

import com.huawei.allianceapp.identityverify.bean.metadata.base.BaseAddress;

/**
 * 区县信息
 */
public class County extends BaseAddress {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
