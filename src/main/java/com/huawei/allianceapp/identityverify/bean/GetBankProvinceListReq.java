/*
 * Request body with a bank name and a country code, the same pair that the city and branch
 * requests extend with province and city names. Both fields start null, and the setters store
 * values unchanged.
 */
package com.huawei.allianceapp.identityverify.bean;

/**
 * GetBankProvinceListReq
 *
 */
public class GetBankProvinceListReq {

    /**
     * bankName
     */
    private String bankName;
    /**
     * countryAlpha2Code
     */
    private String countryAlpha2Code;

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
}
