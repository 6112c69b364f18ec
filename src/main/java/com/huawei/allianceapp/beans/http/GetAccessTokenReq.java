/*
 * Request body that adds an authorization code and a redirect address to the fields of
 * CodeServerBaseReq, through plain getters and setters with no checks.
 */
package com.huawei.allianceapp.beans.http;

public class GetAccessTokenReq extends CodeServerBaseReq{
    /**
     * 授权码
     */
    public String authorizeCode;


    /**
     * 重定向地址
     */
    public String redirectUrl;


    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public void setAuthorizeCode(String authorizeCode) {
        this.authorizeCode = authorizeCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
