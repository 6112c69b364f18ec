/*
 * Supplies encrypt and decrypt handlers; either getter may throw DecryptException.
 */
package com.huawei.allianceapp;

public interface CryptoHandlerProvider {
    EncryptHandler getEncryptHandler() throws DecryptException;

    DecryptHandler getDecryptHandler() throws DecryptException;
}
