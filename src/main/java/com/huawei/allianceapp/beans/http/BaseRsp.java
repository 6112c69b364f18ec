package com.huawei.allianceapp.beans.http;

/**
 * Common part of the gateway responses. A null errorCode means success; the handlers set
 * errorCode and message on a bare instance when a call fails. code and message are transient so
 * that subclasses may declare their own fields of those names for the JSON mapping.
 */
public class BaseRsp {
    private String errorCode;

    private transient String message;

    private transient String code;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
