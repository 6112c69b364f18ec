/*
 * Holds three string parameters: bank name, country alpha-2 code and province name. Each is a
 * public field with a matching getter and setter. None is checked, so each stays null until set.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 银行城市列表
 *
 */
public class GetBankCityListReq {
    public String bankName;
    public String countryAlpha2Code;
    public String provinceName;

    public String getBankName() {
        return bankName;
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

    public void setCountryAlpha2Code(String countryAlpha2Code) {
        this.countryAlpha2Code = countryAlpha2Code;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
