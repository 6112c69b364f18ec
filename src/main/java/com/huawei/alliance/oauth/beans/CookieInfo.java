/*
 * Carries three cookie values and renders them as a single Cookie-style header string through
 * toCookieString.
 */
package com.huawei.alliance.oauth.beans;

/**
 * Accessories of cookies.
 */
public class CookieInfo {
    /**
     * All three values may be null; toCookieString turns a null value into an empty value.
     */
    private String authInfo;
    private String csrfToken;
    private String developerUserInfo;

    public CookieInfo(String authInfo, String csrfToken, String developerUserInfo) {
        this.authInfo = authInfo;
        this.csrfToken = csrfToken;
        this.developerUserInfo = developerUserInfo;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getDeveloperUserInfo() {
        return developerUserInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setDeveloperUserInfo(String developerUserInfo) {
        this.developerUserInfo = developerUserInfo;
    }

    /**
     * Always emits all three pairs in a fixed order, separated by "; ". For example, authInfo "a",
     * csrfToken null and developerUserInfo "u" give "authInfo=a; csrfToken=;
     * developer_userinfo=u". The third key is spelled developer_userinfo, not after the field
     * name.
     */
    public String toCookieString() {
        return "authInfo=" + (authInfo != null ? authInfo : "") + "; csrfToken=" + (csrfToken != null ? csrfToken : "") + "; developer_userinfo=" + (developerUserInfo != null ? developerUserInfo : "");
    }
}
