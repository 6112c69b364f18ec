/*
 * Holds one theme's sales record: app identity, currency, date, sales and unit price. Only
 * setAppId, setDate and setSales return this for chaining, while the other setters return void. So
 * new ThemeBean().setAppId(id).setDate(d).setSales(s) works, but the chain cannot go on to
 * setAppName.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

/**
 * 主题实体类
 *
 */
public class ThemeBean implements Serializable {
    /**
     * Field serialVersionUID.
     */
    public static final long serialVersionUID = 1671284945587470037L;

    /**
     * 应用ID
     */
    public String appId;

    /**
     * 应用名称
     */
    public String appName;

    /**
     * 货币种类
     */
    public String currency;

    /**
     * 日期
     */
    public String date;

    /**
     * 收入
     */
    public float sales;

    /**
     * 单价
     */
    public float unitPrice;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    /**
     * Amounts are floats, so a value like 0.1 is held only approximately, and sums of many records
     * can drift.
     */
    public float getSales() {
        return sales;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public ThemeBean setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ThemeBean setDate(String date) {
        this.date = date;
        return this;
    }

    public ThemeBean setSales(float sales) {
        this.sales = sales;
        return this;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }
}
