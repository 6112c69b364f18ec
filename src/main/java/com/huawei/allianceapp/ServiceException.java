package com.huawei.allianceapp;

/**
 * A server request failed: an error status or code, or a response that cannot be read.
 */
public class ServiceException extends Exception {
    public ServiceException() {
    }

    public ServiceException(String message) {
        super(message);
    }
}
