/*
 * Holds three cookie values as strings, a CSRF token, an expiry time and a site ID, each with a
 * plain getter and setter. Unlike CookieInfo, it has no toString formatting.
 */
package com.huawei.allianceapp.beans.metadata;

public class DeveloperInfoCookie {
    public String csrftoken;
    public String expiretime;
    public String siteid;

    public String getCsrftoken() {
        return csrftoken;
    }

    public void setCsrftoken(String csrftoken) {
        this.csrftoken = csrftoken;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }
}
