/*
 * Maps the text form of each key algorithm's inner index to the strategy that generates that key
 * type; only EC_NIST_P, AES and HMAC_SHA256 have entries, so a lookup for any other algorithm
 * returns null.
 */
package com.huawei.wisesecurity.ucs_kms;

import com.huawei.wisesecurity.ucs.kms.request.KeyAlgorithm;

import java.util.HashMap;
import java.util.Map;

/**
 * Android key store generators by the inner algorithm id (as text).
 */
public final class GeneratorRegistry {
    /**
     * Keys use String.valueOf, the same text form that KeyNameUtil.buildStoreInfo stores as
     * keyType.
     */
    public static final Map<String, KeyGenStrategy> generators = new HashMap<>();

    static {
        generators.put(String.valueOf(KeyAlgorithm.EC_NIST_P.getInnerIndex()), new EcKeyGenerator());
        generators.put(String.valueOf(KeyAlgorithm.AES.getInnerIndex()), new AesKeyGenerator());
        generators.put(String.valueOf(KeyAlgorithm.HMAC_SHA256.getInnerIndex()), new HmacKeyGenerator());
    }

    private GeneratorRegistry() {
    }
}
