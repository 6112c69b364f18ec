/*
 * Carries a query for a signing record: an agreement type and a country, both fixed by the
 * constructor, plus a count.
 */
package com.huawei.allianceapp.beans.metadata;

public class QuerySignInfo {
    /**
     * Defaults to 1 for every new query and changes only through setCount.
     */
    private int count = 1;

    private int agrType;

    private String country;

    public QuerySignInfo(int agrType, String country) {
        this.agrType = agrType;
        this.country = country;
    }

    public int getAgrType() {
        return agrType;
    }

    public int getCount() {
        return count;
    }

    public String getCountry() {
        return country;
    }

    public void setAgrType(int agrType) {
        this.agrType = agrType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
