/*
 * Plain holder for two strings, growthLevel and creditsTrade, each returned by its getter exactly
 * as it was set, with no parsing.
 */
package com.huawei.allianceforum.local.domain.model;

public class UserGrowthInfo {
    public String growthLevel;

    public String getGrowthLevel() {
        return growthLevel;
    }

    public void setGrowthLevel(String growthLevel) {
        this.growthLevel = growthLevel;
    }

    public String creditsTrade;

    public String getCreditsTrade() {
        return creditsTrade;
    }

    public void setCreditsTrade(String creditsTrade) {
        this.creditsTrade = creditsTrade;
    }
}
