/*
 * Request body for an email auth code: the address, a language code and a repeat count.
 */
package com.huawei.allianceapp.identityverify.bean;

public class EmailAuthCodeReq {

    private String email;

    private String languageCode;

    /**
     * A primitive int, so it cannot be null and reads 0 until set.
     */
    private int repeatCount;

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
