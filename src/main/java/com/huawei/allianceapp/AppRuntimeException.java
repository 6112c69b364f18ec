/*
 * Declares an unchecked exception whose four constructors pass the message and cause straight to
 * RuntimeException; being final, it cannot be subclassed.
 */
package com.huawei.allianceapp;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException() {
        super();
    }

    public AppRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public AppRuntimeException(Throwable throwable) {
        super(throwable);
    }

    public AppRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
