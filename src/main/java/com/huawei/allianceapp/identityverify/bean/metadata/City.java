/*
 * Extends BaseAddress with the name of the province the city belongs to, read and written through
 * a plain getter and setter.
 */
package com.huawei.allianceapp.identityverify.bean.metadata;

import com.huawei.allianceapp.identityverify.bean.metadata.base.BaseAddress;

/**
 * 城市信息
 */
public class City extends BaseAddress {
    /**
     * 省名称
     */
    public String provinceName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
