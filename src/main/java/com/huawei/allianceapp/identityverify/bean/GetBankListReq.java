/*
 * Request body with a country code and a bank type. bankType is a boxed Integer, so unlike a
 * primitive it can be left null when no value was set, and unboxing it unchecked throws.
 */
package com.huawei.allianceapp.identityverify.bean;

/**
 * GetBankListReq
 *
 */
public class GetBankListReq {

    /**
     * countryAlpha2Code
     */
    private String countryAlpha2Code;
    /**
     * bankType
     */
    private Integer bankType;

    /**
     * getCountryAlpha2Code
     *
     * @return countryAlpha2Code
     */
    public String getCountryAlpha2Code() {
        return countryAlpha2Code;
    }

    /**
     * getBankType
     *
     * @return bankType
     */
    public Integer getBankType() {
        return bankType;
    }

    /**
     * setCountryAlpha2Code
     *
     * @param countryAlpha2Code
     */
    public void setCountryAlpha2Code(String countryAlpha2Code) {
        this.countryAlpha2Code = countryAlpha2Code;
    }

    /**
     * setBankType
     *
     * @param bankType
     */
    public void setBankType(Integer bankType) {
        this.bankType = bankType;
    }
}
