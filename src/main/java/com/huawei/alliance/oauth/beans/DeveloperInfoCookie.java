/*
 * Immutable-by-default trio of cookie values (site ID, expiry time, CSRF token) given at
 * construction, with setters for later changes.
 */
package com.huawei.alliance.oauth.beans;

/**
 * DeveloperInfoCookie.
 */
public class DeveloperInfoCookie {
    private String siteid;
    /**
     * Stored as an unparsed string; nothing here reads it as a time or checks whether it has
     * expired.
     */
    private String expiretime;
    private String csrftoken;

    /**
     * DeveloperInfoCookie.
     *
     * @param siteid siteid.
     * @param expiretime expiretime.
     * @param csrftoken csrftoken.
     */
    public DeveloperInfoCookie(String siteid, String expiretime, String csrftoken) {
        // There is no no-argument constructor, so every instance starts from these three values,
        // which may be null.
        this.siteid = siteid;
        this.expiretime = expiretime;
        this.csrftoken = csrftoken;
    }

    public String getCsrftoken() {
        return csrftoken;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setCsrftoken(String csrftoken) {
        this.csrftoken = csrftoken;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }
}
