/*
 * Holds a login session's country, user ID, site ID, date, cookie, CSRF value and serial number.
 * All of them are strings read and written through plain accessors with no checks.
 */
package com.huawei.allianceapp.beans.metadata;

public class LoginInfo {
    public String country;
    public String userId;
    public String siteId;
    /**
     * date is kept as text, and no format is enforced here.
     */
    public String date;
    /**
     * cookie
     */
    public String cookie;

    /**
     * csrf
     */
    public String csrf;

    /**
     * serialNo is stored exactly as given; nothing here generates or increments it.
     */
    public String serialNo;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSiteiId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getCsrf() {
        return csrf;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
