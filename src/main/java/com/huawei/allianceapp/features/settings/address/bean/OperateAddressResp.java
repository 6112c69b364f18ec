package com.huawei.allianceapp.features.settings.address.bean;

/**
 * Answer of the add, update, delete and set-default address requests; code "0" is success.
 */
public class OperateAddressResp {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
