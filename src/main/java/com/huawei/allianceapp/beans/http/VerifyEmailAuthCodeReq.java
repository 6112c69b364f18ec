/*
 * Carries an email address, the code to check and a verify type. authCodeVerifyType is a primitive
 * int that defaults to 0, so leaving it unset sends 0.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 验证邮箱验证码请求
 *
 */
public class VerifyEmailAuthCodeReq {
    public String authCode;

    public int authCodeVerifyType;

    public String email;

    public String getAuthCode() {
        return authCode;
    }

    public int getAuthCodeVerifyType() {
        return authCodeVerifyType;
    }

    public String getEmail() {
        return email;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthCodeVerifyType(int authCodeVerifyType) {
        this.authCodeVerifyType = authCodeVerifyType;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
