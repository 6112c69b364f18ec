/*
 * Request holding a single email string; nothing here checks its format.
 */
package com.huawei.allianceapp.identityverify.bean;

public class SendEmailAuthCodeReq {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
