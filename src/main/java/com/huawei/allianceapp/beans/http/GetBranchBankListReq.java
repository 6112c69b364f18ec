/*
 * Carries four string fields: bank name, city name, country code and province name. Each is public
 * and can also be read and written through a plain getter and setter.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 分支银行列表
 *
 */
public class GetBranchBankListReq {
    /**
     * All four fields default to null, and the setters store whatever is passed, including null or
     * empty strings.
     */
    public String bankName;
    public String cityName;
    public String countryAlpha2Code;
    public String provinceName;

    public String getBankName() {
        return bankName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryAlpha2Code() {
        return countryAlpha2Code;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryAlpha2Code(String countryAlpha2Code) {
        this.countryAlpha2Code = countryAlpha2Code;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
