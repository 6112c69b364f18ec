/*
 * Signals a failed decryption with a message, as a kind of CryptoException.
 */
package com.huawei.allianceapp;

public class DecryptException extends CryptoException {
    public DecryptException(String message) {
        super(message);
    }
}
