package com.huawei.allianceapp;

/**
 * Makes a key in the platform key store from its descriptor (alias, size, purpose).
 */
public interface KeyGeneratorCompat {
    void generateKey(FieldDescriptor descriptor) throws KeyGenException;
}
