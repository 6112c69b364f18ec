/*
 * Decrypt error carrying a long code in ErrorInfo; getErrorCode narrows it to int, e.g. 4294967297
 * becomes 1.
 */
package com.huawei.allianceapp;

public class ErrorWithCode extends DecryptException {

    public transient ErrorInfo errorInfo;

    public ErrorWithCode(long code, String message) {
        super(message);
        errorInfo = new ErrorInfo(code);
    }

    @Override
    public int getErrorCode() {

        return (int) errorInfo.getCode();
    }
}
