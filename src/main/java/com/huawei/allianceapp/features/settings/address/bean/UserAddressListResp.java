/*
 * Pairs a response code string with a UserAddressValue that holds the address list. Both start
 * null and are read and written only through plain accessors.
 */
package com.huawei.allianceapp.features.settings.address.bean;

/**
 * UserAddressListResp
 */
public class UserAddressListResp {
    private UserAddressValue value;
    private String code;

    public String getCode() {
        return code;
    }

    public UserAddressValue getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValue(UserAddressValue value) {
        this.value = value;
    }
}
