/*
 * Response wrapping a UserGrowthInfo value with String code and retCode fields; value is null
 * until set.
 */
package com.huawei.allianceapp.beans.http;

public class UserGrowthInfoRsp extends BaseRsp {
    /**
     * getCode and setCode override the BaseRsp versions so that they read and write this field
     * instead.
     */
    private String code;
    private String retCode;
    private UserGrowthInfo value;

    @Override
    public String getCode() {
        return code;
    }

    public String getRetCode() {
        return retCode;
    }

    public UserGrowthInfo getValue() {
        return value;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setValue(UserGrowthInfo value) {
        this.value = value;
    }
}
