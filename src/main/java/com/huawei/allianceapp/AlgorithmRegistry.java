package com.huawei.allianceapp;

/**
 * Signature algorithms of the key management client.
 */
public enum AlgorithmRegistry {
    ECDSA,
    HMAC_SHA256
}
