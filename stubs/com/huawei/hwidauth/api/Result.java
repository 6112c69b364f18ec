// Part of the HUAWEI ID sign-in stand-in: a result with its status.
package com.huawei.hwidauth.api;

public class Result {
    private final Status status;

    public Result(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
