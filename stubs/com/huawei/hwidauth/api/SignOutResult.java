// Part of the HUAWEI ID sign-in stand-in: the result of opening the account centre (a status only).
package com.huawei.hwidauth.api;

public class SignOutResult extends Result {
    public SignOutResult(Status status) {
        super(status);
    }
}
