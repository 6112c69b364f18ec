package com.huawei.allianceapp.identityverify.bean.metadata.base;

/**
 * Fields shared by the province, city and county entries of the address lists: the code name,
 * the Chinese and English names and the short names.
 */
public class BaseAddress {
    private String name;

    private String chineseName;

    private String englishName;

    private String shortName;

    private String shortNameCn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShortNameCn() {
        return shortNameCn;
    }
}
