// Part of the HUAWEI ID sign-in stand-in: the result of a password check (a status only).
package com.huawei.hwidauth.api;

public class ChkUserPasswordResult extends Result {
    public ChkUserPasswordResult(Status status) {
        super(status);
    }
}
