package com.huawei.allianceapp;

/**
 * Enumerated kinds of cryptographic operation, plus an ANY value.
 */
public enum CryptoOperation {
    AGREEMENT,
    ENCRYPTION,
    DECRYPTION,
    KEYGEN,
    SIGNING,
    VERIFYING,
    AUTHENTICATION,
    VERIFICATION,
    PRF,
    ANY
}
