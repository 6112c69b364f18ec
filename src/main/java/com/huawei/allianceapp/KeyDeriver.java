package com.huawei.allianceapp;

/**
 * KeyDeriver
 *
 */
public interface KeyDeriver {
    /**
     * derive bytes
     *
     * @param str identifier
     * @param secret secret
     * @return derived bytes
     * @throws CryptoException failed
     */
    byte[] deriveBytes(String str, String secret) throws CryptoException;
}
