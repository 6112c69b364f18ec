package com.huawei.wisesecurity.ucs.kms.request;

import com.huawei.allianceapp.AlgorithmRegistry;
import com.huawei.allianceapp.ErrorCodeException;

/**
 * Signing Algorithm Enumeration Class
 *
 */
public enum SignAlgorithm {
    /**
     * Signature algorithm: ES256 (SHA256withECDSA)
     */
    SHA256_WITH_ECDSA(1, "ES256", "SHA256withECDSA", AlgorithmRegistry.ECDSA),

    /**
     * Signature algorithm: HmacSHA256
     */
    HMAC_SHA256(2, "HS256", "HmacSHA256", AlgorithmRegistry.HMAC_SHA256)
    ;

    /**
     * 1-based index matching the int held in KmsSignCtx.signAlg. Example: 1 maps to ES256 and
     * SHA256withECDSA, and 2 maps to HS256 and HmacSHA256.
     */
    private final int algIndex;

    private final String algName;

    private final String algValue;

    private final AlgorithmRegistry signAlg;

    SignAlgorithm(int algIndex, String algName, String algValue, AlgorithmRegistry signAlg) {
        this.algIndex = algIndex;
        this.algName = algName;
        this.algValue = algValue;
        this.signAlg = signAlg;
    }

    /**
     * Obtain the signature algorithm
     *
     * @param algIndex algorithm index
     * @return signature algorithm
     * @throws ErrorCodeException if the algorithm is not supported
     */
    public static AlgorithmRegistry getSignAlg(int algIndex) throws ErrorCodeException {
        // An unset int field holds 0, which is reported as "empty". Indexes above 2 reach the
        // final throw instead.
        if (algIndex <= 0) {
            throw new ErrorCodeException(4001L, "algorithm is empty.");
        }

        for (SignAlgorithm algEnum : SignAlgorithm.values()) {
            if (algEnum.algIndex == algIndex) {
                return algEnum.signAlg;
            }
        }

        throw new ErrorCodeException(4001L, "algorithm not support");
    }

    /**
     * Obtain the signature algorithm name
     *
     * @param algIndex algorithm index
     * @return Signature algorithm name
     * @throws ErrorCodeException if the algorithm is not supported
     */
    public static String getSignAlgName(int algIndex) throws ErrorCodeException {
        // Returns the short name. Example: getSignAlgName(1) gives "ES256" and getSignAlgName(2)
        // gives "HS256".
        if (algIndex <= 0) {
            throw new ErrorCodeException(4001L, "algorithm is empty.");
        }

        for (SignAlgorithm algEnum : SignAlgorithm.values()) {
            if (algEnum.algIndex == algIndex) {
                return algEnum.algName;
            }
        }

        throw new ErrorCodeException(4001L, "algorithm not support");
    }

    /**
     * Obtain the JVM signature algorithm name
     *
     * @param algIndex algorithm index
     * @return Signature algorithm value of the JVM
     * @throws ErrorCodeException if the algorithm is not supported
     */
    public static String getSignAlgValue(int algIndex) throws ErrorCodeException {
        // Returns the standard Java name. SHA256withECDSA is used with java.security.Signature,
        // while HmacSHA256 is used with javax.crypto.Mac.
        if (algIndex <= 0) {
            throw new ErrorCodeException(4001L, "algorithm is empty.");
        }

        for (SignAlgorithm algEnum : SignAlgorithm.values()) {
            if (algEnum.algIndex == algIndex) {
                return algEnum.algValue;
            }
        }

        throw new ErrorCodeException(4001L, "algorithm not support");
    }

    /**
     * Obtain the index of the algorithm in the enumeration
     *
     * @return index, starting from 1
     */
    public int getAlgIndex() {
        return algIndex;
    }

    /**
     * Obtains the signature algorithm name.
     *
     * @return signature algorithm name
     */
    public String getAlgName() {
        return algName;
    }

    /**
     * Obtain the JVM signature algorithm name
     *
     * @return Signature algorithm value of the JVM
     */
    public String getAlgValue() {
        return algValue;
    }
}
