/*
 * Carries an email auth-code request: the address, the language code for the mail and a send
 * count. All three are public fields reached through plain accessors, and repeatCount is an int,
 * so it reads 0 until set.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 用于请求邮箱的认证码。
 */
public class EmailAuthCodeReq {
    /**
     * 用来标识邮箱
     */
    public String email;

    /**
     * 用来设置邮件语言
     */
    public String languageCode;

    /**
     * 邮件发送次数
     */
    public int repeatCount;

    public String getEmail() {
        return email;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
