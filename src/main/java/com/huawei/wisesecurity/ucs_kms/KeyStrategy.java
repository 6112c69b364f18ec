package com.huawei.wisesecurity.ucs_kms;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.wisesecurity.ucs.kms.request.KeyInfo;
import com.huawei.wisesecurity.ucs.kms.request.KmsKeyCtx;

/**
 * KeyStrategy
 *
 */
public abstract class KeyStrategy {
    /**
     * Next Level KeyStrategy.
     */
    public KeyStrategy fallback;

    /**
     * Get key based on alias.
     *
     * @param alias key alias, which was set during key generation
     * @param componentName ComponentInfo#getPackageName,you can call ComponentInfo#getPackageName() to get
     * @return key info
     * @throws ErrorCodeException failed to get key
     */
    public abstract KeyInfo getKey(String alias, String componentName) throws ErrorCodeException;

    /**
     * generate Key
     *
     * @param kmsKeyCtx key ctx
     * @param componentName ComponentInfo#getPackageName,you can call ComponentInfo#getPackageName() to get
     * @throws ErrorCodeException failed to generate key
     */
    public abstract void generateKey(KmsKeyCtx kmsKeyCtx, String componentName) throws ErrorCodeException;

    /**
     * With no fallback, the failure becomes 300024 carrying the original message. Otherwise the
     * next strategy is tried with the same arguments and may fall back further.
     */
    public KeyInfo fallbackGetKey(String alias, String componentName, Exception e) throws ErrorCodeException {
        if (fallback == null) {
            throw new ErrorCodeException(300024L, e.getMessage());
        } else {
            return fallback.getKey(alias, componentName);
        }
    }

    /**
     * Without a fallback the code is 4002, not the 300024 used by fallbackGetKey.
     */
    public void fallbackGenerateKey(KmsKeyCtx kmsKeyCtx, String componentName, Exception e) throws ErrorCodeException {
        if (fallback != null) {
            fallback.generateKey(kmsKeyCtx, componentName);
        } else {
            throw new ErrorCodeException(4002L, e.getMessage());
        }
    }
}
