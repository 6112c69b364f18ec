/*
 * Pairs an email string and an auth code string with an int verification type, all reached through
 * plain accessors.
 */
package com.huawei.allianceapp.identityverify.bean;

public class VerifyEmailAuthCodeReq {
    private String email;

    private String authCode;

    /**
     * A primitive, so an unset type reads 0, and no range is enforced on what is set.
     */
    private int authCodeVerifyType;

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
