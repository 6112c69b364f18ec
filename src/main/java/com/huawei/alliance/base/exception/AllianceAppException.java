package com.huawei.alliance.base.exception;

/**
 * Checked exception of the app's network and account calls. The exception code is the server's
 * returnCode when there is one; it is null for local failures.
 */
public class AllianceAppException extends Exception {
    private String exceptionCode;

    public AllianceAppException() {
        super();
    }

    public AllianceAppException(String message) {
        super(message);
    }

    public AllianceAppException(String exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }
}
