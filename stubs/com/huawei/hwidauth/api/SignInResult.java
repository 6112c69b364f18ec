// Part of the HUAWEI ID sign-in stand-in: the result of a sign-in, with its authorization code.
package com.huawei.hwidauth.api;

public class SignInResult extends Result {
    private final String authorizationCode;

    public SignInResult(Status status, String authorizationCode) {
        super(status);
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
