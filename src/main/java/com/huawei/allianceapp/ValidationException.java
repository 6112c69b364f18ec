package com.huawei.allianceapp;

/**
 * A field failed one of the checks of {@link Validator}.
 */
public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
