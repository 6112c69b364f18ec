package com.huawei.allianceapp;

/**
 * A key could not be made in the key store.
 */
public class KeyGenException extends Exception {
    public KeyGenException(String message, Throwable cause) {
        super(message, cause);
    }
}
