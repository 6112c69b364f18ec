/*
 * Exception type extending BaseException, created either with no message or with a given one.
 */
package com.huawei.allianceapp;

public class AllianceException extends BaseException {
    public AllianceException() {
    }

    public AllianceException(String message) {
        super(message);
    }
}
