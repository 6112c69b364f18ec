package com.huawei.wisesecurity.ucs_kms;

import com.huawei.allianceapp.ErrorCodeException;

/**
 * Implementations keep the key in the store under alias and reject an unsupported keyLen with
 * 4014.
 */
public interface KeyGenStrategy {
    /**
     * Generate key.
     *
     * @param alias to generate key
     * @param keyLen to generate key
     * @throws ErrorCodeException if generate key failed
     */
    void generateKey(String alias, int keyLen) throws ErrorCodeException;
}
