package com.huawei.wisesecurity.ucs.kms.request;

import android.text.TextUtils;

import com.huawei.allianceapp.AliasChecker;
import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.ValidationError;

/**
 * Request details module of the signature algorithm
 *
 */
public class KmsSignCtx extends BaseRequest {
    /**
     * Signing algorithm. For details, see SignAlgorithm.
     *
     * @see SignAlgorithm
     */
    @ValidationError
    public int signAlg;

    /**
     * Data source
     */
    @ValidationError
    public byte[] data;

    /**
     * Private key alias for the signature
     */
    public String alias;

    /**
     * Private key for signature
     */
    public byte[] key;

    /**
     * Signature
     */
    public byte[] signature;

    /**
     * data must be non-null and non-empty. signAlg, key and signature are not checked here, so an
     * unset signAlg of 0 passes this method.
     */
    @Override
    public void checkParam() throws ErrorCodeException {
        if (data.length <= 0) {
            throw new ErrorCodeException(4014L, "data are empty.");
        }

        // alias is optional, and it is validated only when non-empty.
        if (!TextUtils.isEmpty(alias)) {
            if (!AliasChecker.isValidAlias(alias)) {
                throw new ErrorCodeException(4014L,
                    "The alias contains special characters other than digits or letters or '-'.");
            }
        }
    }


    /**
     * Obtain the key alias
     *
     * @return key alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Obtain data
     *
     * @return data data
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Obtain key
     *
     * @return key
     */
    public byte[] getKey() {
        return key;
    }

    /**
     * Obtain the signature algorithm
     *
     * @return signature algorithm
     * @see SignAlgorithm
     */
    public int getSignAlg() {
        return signAlg;
    }

    /**
     * Obtain the signature
     *
     * @return signature
     */
    public byte[] getSignature() {
        return signature;
    }

    /**
     * Set key alias
     *
     * @param alias key alias
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Set original data
     *
     * @param data original data
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Set key
     *
     * @param key key
     */
    public void setKey(byte[] key) {
        this.key = key;
    }

    /**
     * Set signature algorithm
     *
     * @param signAlg signature algorithm
     * @see SignAlgorithm
     */
    public void setSignAlg(int signAlg) {
        this.signAlg = signAlg;
    }

    /**
     * Set signature
     *
     * @param signature signature
     */
    public void setSignature(byte[] signature) {
        this.signature = signature;
    }
}
