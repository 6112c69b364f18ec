package com.huawei.allianceapp;

/**
 * Cipher modes of the key management client.
 */
public enum CipherMode {
    AES_GCM
}
