/*
 * Holds the string settings that describe one payment request: the application and merchant, the
 * paying user, locale and time zone, the notification address, the signing method and the channel.
 * Every field is a String that starts null and is read and written only through its plain getter
 * and setter, and the class does no checking or conversion, so whatever a caller sets is passed on
 * as is.
 */
package com.huawei.allianceapp.beans.metadata;

public class PayInfo {
    /**
     * Starts null like every other field; no constructor sets defaults, so a caller must fill each
     * value it needs before the object is used.
     */
    private String applicationID;

    private String viewCtr;

    /**
     * 用户国家码
     */
    private String country;

    /**
     * 语言类型
     */
    private String langType;

    /**
     * 商户名称
     */
    private String mechantName;

    /**
     * 通知URL地址
     */
    private String notify_url;

    /**
     * 用户ID
     */
    private String payUserID;

    /**
     * 用户名
     */
    private String payUserName;

    private String payform;

    /**
     * 渠道号
     */
    private String sdkChannel;

    /**
     * 签名方式
     */
    private String signType;

    /**
     * 时区
     */
    private String timezoneID;

    private String urlver;

    public String getApplicationID() {
        return applicationID;
    }


    public String getCountry() {
        return country;
    }

    public String getLangType() {
        return langType;
    }

    public String getMechantName() {
        return mechantName;
    }

    /**
     * The field keeps its underscore name notify_url while this accessor and setNotifyUrl use
     * camel case, so anything that works from field names rather than accessors sees notify_url.
     */
    public String getNotifyUrl() {
        return notify_url;
    }

    public String getPayUserID() {
        return payUserID;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public String getPayform() {
        return payform;
    }

    public String getSdkChannel() {
        return sdkChannel;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimezoneID() {
        return timezoneID;
    }

    public String getUrlver() {
        return urlver;
    }

    public String getViewCtr() {
        return viewCtr;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public void setMechantName(String mechantName) {
        this.mechantName = mechantName;
    }

    /**
     * Stores the value unchanged, whether it is an empty string or null.
     */
    public void setNotifyUrl(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setPayUserID(String payUserID) {
        this.payUserID = payUserID;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    public void setPayform(String payform) {
        this.payform = payform;
    }

    public void setSdkChannel(String sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimezoneID(String timezoneID) {
        this.timezoneID = timezoneID;
    }

    public void setUrlver(String urlver) {
        this.urlver = urlver;
    }

    public void setViewCtr(String viewCtr) {
        this.viewCtr = viewCtr;
    }
}
