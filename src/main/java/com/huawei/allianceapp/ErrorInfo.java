package com.huawei.allianceapp;

/**
 * The numeric error code that ErrorCodeException and ErrorWithCode carry.
 */
public class ErrorInfo {
    private final long code;

    public ErrorInfo(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
