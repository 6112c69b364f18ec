package com.huawei.allianceapp;

/**
 * Failure of a crypto step (key derivation, cipher, signature). The plain form carries no error
 * code (0); ErrorWithCode carries one.
 */
public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return 0;
    }
}
