package com.huawei.wisesecurity.ucs.kms.request;

import android.text.TextUtils;

import com.huawei.allianceapp.ErrorCodeException;

/**
 * Algorithm used to generate keys
 */
public enum KeyAlgorithm {
    /**
     * asymmetric key algorithm, EC
     */
    EC_NIST_P(1, 2, "EC", ""),
    /**
     * Symmetric key algorithm, AES
     */
    AES(2, 5, "AES", ""),
    /**
     * Symmetric Key Algorithm, HMAC SHA256
     */
    HMAC_SHA256(3, 6, "HmacSHA256", "SHA-256")
    ;


    /**
     * index is the public algorithm number callers set. innerIndex is the number passed on
     * internally. For example, AES is 2 publicly and 5 inside.
     */
    public int index;
    public String algName;
    public String digests;
    public int innerIndex;

    KeyAlgorithm(int index, int innerIndex, String algName, String digests) {
        this.index = index;
        this.algName = algName;
        this.digests = digests;
        this.innerIndex = innerIndex;
    }

    /**
     * Get a value
     *
     * @return algName
     */
    public String getAlgName() {
        return algName;
    }

    /**
     * get digest
     *
     * @return digests
     */
    public String getDigests() {
        return digests;
    }

    /**
     * get  index
     *
     * @return index
     */
    public int getIndex() {
        return index;
    }

    /**
     * get  innerIndex
     *
     * @return innerIndex
     */
    public int getInnerIndex() {
        return innerIndex;
    }

    /**
     * convert inner index to KeyAlgorithm
     *
     * @param index key algorithm inner index
     * @return KeyAlgorithm
     * @throws ErrorCodeException if algorithm not support
     */
    public static KeyAlgorithm getKeyAlgorithm(int index) throws ErrorCodeException {
        // Matches innerIndex, not index. getKeyAlgorithm(2) returns EC_NIST_P, because its inner
        // index is 2, while AES needs 5.
        for (KeyAlgorithm algorithm : KeyAlgorithm.values()) {
            if (algorithm.getInnerIndex() == index) {
                return algorithm;
            }
        }

        throw new ErrorCodeException(4001L, "algorithm not support");
    }

    /**
     * Convert algorithm name to KeyAlgorithm
     *
     * @param algName key algorithm name
     * @return KeyAlgorithm
     * @throws ErrorCodeException if algorithm not support
     */
    public static KeyAlgorithm getKeyAlgorithm(String algName) throws ErrorCodeException {
        if (TextUtils.isEmpty(algName)) {
            throw new ErrorCodeException(4001L, "algorithm is empty.");
        }

        for (KeyAlgorithm algorithm : KeyAlgorithm.values()) {
            // Matching ignores case, so "hmacsha256" returns HMAC_SHA256.
            if (algorithm.algName.equalsIgnoreCase(algName)) {
                return algorithm;
            }
        }

        throw new ErrorCodeException(4001L, "algorithm not support");
    }
}
