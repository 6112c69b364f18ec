/*
 * Request body carrying a bank name, a country code and a province name. Every field is a String
 * that stays null until its setter runs, and no setter checks or trims its value.
 */
package com.huawei.allianceapp.identityverify.bean;

/**
 * GetBankCityListReq
 */
public class GetBankCityListReq {
    /**
     * bankName
     */
    private String bankName;
    /**
     * countryAlpha2Code
     */
    private String countryAlpha2Code;
    /**
     * provinceName
     */
    private String provinceName;

    /**
     * getBankName
     *
     * @return bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * getCountryAlpha2Code
     *
     * @return countryAlpha2Code
     */
    public String getCountryAlpha2Code() {
        return countryAlpha2Code;
    }

    /**
     * getProvinceName
     *
     * @return provinceName
     */
    public String getProvinceName() {
        return provinceName;
    }

    /**
     * setBankName
     *
     * @param bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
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
     * setProvinceName
     *
     * @param provinceName
     */
    public void setProvinceName(String provinceName) {
        // The province name is the field this request adds on top of the province-list request,
        // which carries only bank and country.
        this.provinceName = provinceName;
    }
}
