/*
 * Unchecked exception whose three constructors pass a message, a message with a cause, or only a
 * cause to RuntimeException.
 */
package com.huawei.allianceapp;

/**
 * 自定义异常类
 */
public class AppException extends RuntimeException {
    static final long serialVersionUID = -4086729973971783390L;

    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}
