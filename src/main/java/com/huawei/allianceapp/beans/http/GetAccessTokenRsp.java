/*
 * Holds the reply to an access token request: the token, the user's site and user IDs, a return
 * code with a description, a CSRF token and an expiry time. All fields are strings with plain
 * getters and setters. Unlike GetUserInfoRsp and AgeGroupRsp, it extends no base class.
 */
package com.huawei.allianceapp.beans.http;

public class GetAccessTokenRsp {

    /**
     * 访问令牌
     */
    public String accessToken;

    /**
     * 用户站点ID
     */
    public String siteID;

    /**
     * 用户ID
     */
    public String userID;

    /**
     * 返回码
     */
    public String returnCode;

    /**
     * 描述
     */
    public String description;


    /**
     * CSRF令牌
     */
    public String csrfToken;

    /**
     * 过期时间
     */
    public String expireTime;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSiteID() {
        return siteID;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * returnCode is a String, not an int like AgeGroupRsp's resultCode, so compare it as text.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    /**
     * expireTime is kept as text with no parsing or unit applied here, so callers must convert it
     * before comparing it with a time.
     */
    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
