/*
 * Wraps one language string, which is set at construction and can be changed later through
 * setLanguage.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * One language offered in the language picker.
 */
public class LanguageBean {
    private String language;

    public LanguageBean(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
