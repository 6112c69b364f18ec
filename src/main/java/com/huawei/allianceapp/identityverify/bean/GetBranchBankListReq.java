/*
 * Request body with four strings: bank name, country code, province name and city name. It is the
 * widest of the bank lookup requests here: the province request has bank and country, the city
 * request adds province, and this one adds city.
 */
package com.huawei.allianceapp.identityverify.bean;

/**
 * GetBranchBankListReq
 *
 */
public class GetBranchBankListReq {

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
     * cityName
     */
    private String cityName;

    /**
     * getBankName
     *
     * @return bankName
     */
    public String getBankName() {
        // Each getter returns null until its setter has run.
        return bankName;
    }

    /**
     * getCityName
     *
     * @return cityName
     */
    public String getCityName() {
        return cityName;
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
     * setCityName
     *
     * @param cityName
     */
    public void setCityName(String cityName) {
        // Set independently of the province; nothing here checks that the city belongs to that
        // province.
        this.cityName = cityName;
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
        this.provinceName = provinceName;
    }
}
