// Part of the HUAWEI ID account picker stand-in: what a sign-in gives back, a status and an
// authorization code.
package com.huawei.hms.support.feature.result;

public abstract class AbstractAuthAccount {
    private final int status;
    private final String authorizationCode;

    protected AbstractAuthAccount(int status, String authorizationCode) {
        this.status = status;
        this.authorizationCode = authorizationCode;
    }

    public int getStatus() {
        return status;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
