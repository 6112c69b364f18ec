package com.huawei.wisesecurity.ucs.kms.request;

import android.text.TextUtils;

import com.huawei.allianceapp.CipherMode;
import com.huawei.allianceapp.ErrorCodeException;

/**
 * Cipher algorithm
 *
 *
 */
public enum CipherAlgorithm {
    /**
     * Cipher algorithm AES/GCM/NoPadding.
     * Currently only AES/GCM/NoPadding is supported.
     */
    AES_GCM(1, "AES", "AES/GCM/NoPadding", CipherMode.AES_GCM),
    /**
     * Only AES_GCM, with index 1, exists. The lookups below reject every other index.
     */
    ;

    private final int index;

    private final String algName;

    private final String algValue;

    private final CipherMode cipherAlg;

    CipherAlgorithm(int index, String algName, String algValue, CipherMode cipherAlg) {
        this.algName = algName;
        this.algValue = algValue;
        this.cipherAlg = cipherAlg;
        this.index = index;
    }

    /**
     * Obtains the cipher mode for an algorithm index
     *
     * @param algIndex algorithm index
     * @return cipher mode
     * @throws ErrorCodeException If the algorithm is not supported
     */
    public static CipherMode getCipherAlgValue(int algIndex) throws ErrorCodeException {
        // Catches 0, the value of an unset int field, and any negative index before the scan.
        if (algIndex <= 0) {
            throw new ErrorCodeException(4001L, "algorithm not support");
        }

        // Example: getCipherAlgValue(1) returns CipherMode.AES_GCM, and getCipherAlgValue(2)
        // throws 4001.
        for (CipherAlgorithm algEnum : CipherAlgorithm.values()) {
            if (algEnum.index == algIndex) {
                return algEnum.cipherAlg;
            }
        }

        throw new ErrorCodeException(4001L, "algorithm not support");
    }

    /**
     * Obtains the encryption algorithm name
     *
     * @return Cipher algorithm name
     */
    public String getAlgName() {
        return algName;
    }

    /**
     * Obtains an algorithm value
     *
     * @return algorithm value
     */
    public String getAlgValue() {
        return algValue;
    }

    /**
     * Obtains the algorithm value for an algorithm index
     *
     * @param algIndex algorithm index
     * @return Cipher algorithm value
     * @throws ErrorCodeException If the algorithm is not supported
     */
    public static String getAlgName(int algIndex) throws ErrorCodeException {
        // Despite its name, this returns algValue, the transformation string. Example:
        // getAlgName(1) returns "AES/GCM/NoPadding", not "AES".
        if (algIndex <= 0) {
            throw new ErrorCodeException(4001L, "algorithm not support");
        }

        for (CipherAlgorithm algEnum : CipherAlgorithm.values()) {
            if (algEnum.index == algIndex) {
                return algEnum.algValue;
            }
        }

        throw new ErrorCodeException(4001L, "algorithm not support.");
    }

    /**
     * Obtains the algorithm value for an algorithm name
     *
     * @param algName algorithm name
     * @return Cipher algorithm value
     * @throws ErrorCodeException If the algorithm is not supported
     */
    public static String getAlgValue(String algName) throws ErrorCodeException {
        if (TextUtils.isEmpty(algName)) {
            throw new ErrorCodeException(4001L, "algorithm is empty.");
        }

        // Matching is case-sensitive because it uses equals. "AES" maps to "AES/GCM/NoPadding",
        // but "aes" throws 4001.
        for (CipherAlgorithm algEnum : CipherAlgorithm.values()) {
            if (algEnum.algName.equals(algName)) {
                return algEnum.algValue;
            }
        }

        throw new ErrorCodeException(4001L, "algorithm not support.");
    }

    /**
     * To obtain the index in the enumeration type.
     *
     * @return index
     */
    public int getIndex() {
        return index;
    }
}
