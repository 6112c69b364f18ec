package com.huawei.allianceapp.beans.http;

/**
 * Agreement query request information
 *
 */
public class AgreementQueryReqInfo {
    /**
     * Agreement Type
     */
    private int agrType;

    /**
     * Country
     */
    private String country;

    /**
     * Count
     */
    private int count;

    /**
     * Agreement query request
     * agrType Agreement Type
     * country Country
     * count Count
     */
    public AgreementQueryReqInfo(int agrType, String country, int count) {
        // There is no no-argument constructor, so every instance starts with all three values;
        // none is checked, and null country is kept.
        this.agrType = agrType;
        this.country = country;
        this.count = count;
    }

    /**
     * Obtain the agreement type.
     *
     * @return agrType
     */
    public int getAgreementType() {
        // Accessors use the name AgreementType while the field is agrType; renaming one side does
        // not rename the other.
        return agrType;
    }

    /**
     * Obtain the count.
     *
     * @return count
     */
    public int getCount() {
        // Any int is stored, zero and negatives included.
        return count;
    }

    /**
     * Obtain the country.
     *
     * @return country
     */
    public String getCountry() {
        return country;
    }

    /**
     * Specifies the agreement type.
     *
     * @param agrType agreement type
     */
    public void setAgreementType(int agrType) {
        this.agrType = agrType;
    }

    /**
     * Set the count.
     *
     * @param count count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Set the country.
     *
     * @param country country
     */
    public void setCountry(String country) {
        this.country = country;
    }
}
