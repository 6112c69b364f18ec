/*
 * Carries a bank name and a country code as public string fields with plain getters and setters.
 * Both stay null until set, and neither value is validated.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 银行省份列表
 *
 */
public class GetBankProvinceListReq {
    public String bankName;
    public String countryAlpha2Code;

    public String getBankName() {
        return bankName;
    }

    public String getCountryAlpha2Code() {
        return countryAlpha2Code;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCountryAlpha2Code(String countryAlpha2Code) {
        this.countryAlpha2Code = countryAlpha2Code;
    }
}
