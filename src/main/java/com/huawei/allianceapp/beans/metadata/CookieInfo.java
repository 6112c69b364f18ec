/*
 * Holds three cookie values and joins them into one cookie-style text line in toString.
 */
package com.huawei.allianceapp.beans.metadata;

public class CookieInfo {
    public String authInfo;
    public String csrfToken;
    public String deloperUserInfo;

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public String getDeloperUserInfo() {
        return deloperUserInfo;
    }

    public void setDeloperUserInfo(String deloperUserInfo) {
        this.deloperUserInfo = deloperUserInfo;
    }

    @Override
    public String toString() {
        // Joins the values as name=value pairs separated by "; ", e.g. "authInfo=a; csrfToken=b;
        // developer_userinfo=c". The third key is developer_userinfo, not the field's spelling,
        // and a null field prints as the text null.
        return "authInfo=" + authInfo + "; csrfToken="+ csrfToken +"; developer_userinfo=" + deloperUserInfo;
    }
}
