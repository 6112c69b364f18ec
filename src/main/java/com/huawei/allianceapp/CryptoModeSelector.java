/*
 * Maps an encryption flag to ENCRYPTION when true, otherwise DECRYPTION.
 */
package com.huawei.allianceapp;

public class CryptoModeSelector {
    public static CryptoOperation select(boolean isEncryption) {
        return isEncryption ? CryptoOperation.ENCRYPTION : CryptoOperation.DECRYPTION;
    }
}
