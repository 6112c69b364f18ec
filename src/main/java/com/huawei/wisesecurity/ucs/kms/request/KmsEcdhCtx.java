package com.huawei.wisesecurity.ucs.kms.request;

import android.text.TextUtils;

import com.huawei.allianceapp.AliasChecker;
import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.KeyAliasField;
import com.huawei.allianceapp.ValidationError;

/**
 * Request detail module of the Ecdh Algorithm
 */
public class KmsEcdhCtx extends BaseRequest {
    /**
     * The recipient's public key, must not be empty.
     */
    @ValidationError
    public byte[] peerKey;

    /**
     * Key alias
     */
    @ValidationError
    @KeyAliasField
    public String alias;

    /**
     * newAlias , alias length <= 32
     */
    public String newKeyAlias;

    /**
     * KeyAlgorithm , Used to generate key
     */
    public int newKeyAlg;

    /**
     * Obtain the peerkey
     *
     * @return peerKey
     */
    public byte[] getPeerKey() {
        return peerKey;
    }

    /**
     * Get a value
     *
     * @return alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Set a value
     *
     * @param alias a value
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Set peerkey
     *
     * @param peerKey peerkey
     */
    public void setPeerKey(byte[] peerKey) {
        this.peerKey = peerKey;
    }

    /**
     * Set a new alias
     *
     * @param newAlias new alias
     */
    public void setNewAlias(String newAlias) {
        this.newKeyAlias = newAlias;
    }

    /**
     * set algorithm index
     *
     * @param keyAlgorithm algorithm index
     */
    public void setKeyAlgorithm(int keyAlgorithm) {
        this.newKeyAlg = keyAlgorithm;
    }

    /**
     * get algorithm index
     *
     * @return algorithm index
     */
    public int getKeyAlgorithm() {
        return this.newKeyAlg;
    }

    /**
     * get inner algorithm index
     *
     * @return algorithm index
     */
    public int innerGetKeyAlgorithm() {
        // Converts the public index to the inner one: 2 (AES) gives 5 and 3 (HMAC_SHA256) gives 6.
        // Everything else, including 1 (EC), gives -1.
        KeyAlgorithm algorithm;
        switch (newKeyAlg) {
            case 2:
                algorithm = KeyAlgorithm.AES;
                return algorithm.getInnerIndex();
            case 3:
                algorithm = KeyAlgorithm.HMAC_SHA256;
                return algorithm.getInnerIndex();
            default:
                return -1;
        }
    }

    /**
     * get new key alias
     *
     * @return new key alias
     */
    public String getNewAlias() {
        return this.newKeyAlias;
    }

    @Override
    public void checkParam() throws ErrorCodeException {
        // peerKey must be non-null and non-empty.
        if (this.peerKey.length <= 0) {
            throw new ErrorCodeException(4014L, "publicKey are empty.");
        }

        // Unlike newKeyAlias, alias is checked even when empty, so it is always required.
        if (!AliasChecker.isValidAlias(this.alias)) {
            throw new ErrorCodeException(4014L,
                "The alias contains special characters other than digits or letters.");
        }

        if (!TextUtils.isEmpty(this.newKeyAlias)) {
            if (!AliasChecker.isValidAlias(this.newKeyAlias)) {
                throw new ErrorCodeException(4014L,
                    "The newAlias contains special characters other than digits or letters or '-'.");
            }
        }

        // A newKeyAlias of up to 32 characters passes. With 33 or more it fails with 4014.
        if (!TextUtils.isEmpty(this.newKeyAlias)) {
            if (this.newKeyAlias.length() > 32) {
                throw new ErrorCodeException(4014L, "The newAlias's length more than 32");
            }
        }

        // A set newKeyAlias needs a non-zero newKeyAlg. Values other than 2 or 3 still pass here
        // and become -1 in innerGetKeyAlgorithm.
        if (!TextUtils.isEmpty(this.newKeyAlias) && this.newKeyAlg == 0) {
            throw new ErrorCodeException(4014L,
                "Both newAlias and keyAlgorithm must have values.");
        }
    }
}
