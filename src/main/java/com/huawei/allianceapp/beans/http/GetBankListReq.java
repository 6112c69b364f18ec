/*
 * Carries a bank type and a country code as public fields with plain getters and setters.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 银行列表
 *
 */
public class GetBankListReq {
    /**
     * Boxed Integer, so it stays null until set, unlike a primitive int that would default to 0.
     */
    public Integer bankType;
    public String countryAlpha2Code;

    public Integer getBankType() {
        return bankType;
    }

    public String getCountryAlpha2Code() {
        return countryAlpha2Code;
    }

    public void setBankType(Integer bankType) {
        this.bankType = bankType;
    }

    public void setCountryAlpha2Code(String countryAlpha2Code) {
        this.countryAlpha2Code = countryAlpha2Code;
    }
}
