package com.huawei.wisesecurity.ucs.kms.request;

import com.huawei.allianceapp.AliasChecker;
import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.KeyAliasField;
import com.huawei.allianceapp.LengthLimit;
import com.huawei.allianceapp.ValidationError;

/**
 * Request details module for the algorithm used to register and or generate keys.
 */
public class KmsKeyCtx extends BaseRequest {


    /**
     * Key alias registration and/or generation
     */
    @ValidationError
    @KeyAliasField
    @LengthLimit(max = 32)
    public String alias;

    /**
     * KeyAlgorithm algorithm
     */
    @ValidationError
    public int keyAlg;

    /**
     * Storage type
     */
    @ValidationError
    public int storeType;

    /**
     * Registration key attributes
     */
    public byte[] keyProperty;

    /**
     * Key length
     */
    public int keyLen;

    /**
     * Only the alias characters are checked here. keyAlg, storeType, keyLen and keyProperty are
     * not range-checked.
     */
    @Override
    public void checkParam() throws ErrorCodeException {
        if (!AliasChecker.isValidAlias(this.getAlias())) {
            throw new ErrorCodeException(4014L,
                "The alias contains special characters other than digits or letters or '-'.");
        }
    }

    /**
     * Get a value
     *
     * @return a value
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
     * Obtain the key algorithm
     *
     * @return key algorithm
     */
    public int getKeyAlg() {
        return keyAlg;
    }

    /**
     * Set key algorithm
     *
     * @param keyAlg key algorithm
     */
    public void setKeyAlg(int keyAlg) {
        this.keyAlg = keyAlg;
    }

    /**
     * Obtain storage type
     *
     * @return storage type
     */
    public int getStoreType() {
        return storeType;
    }

    /**
     * Set a storage type
     *
     * @param storeType storage type
     */
    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    /**
     * Obtain the key attribute
     *
     * @return key attribute
     */
    public byte[] getKeyProperty() {
        return keyProperty;
    }

    /**
     * Key attribute
     *
     * @param keyProperty key attribute
     */
    public void setKeyProperty(byte[] keyProperty) {
        this.keyProperty = keyProperty;
    }

    /**
     * Locate the key length
     *
     * @return key length
     */
    public int getKeyLen() {
        return keyLen;
    }

    /**
     * Set key Len
     *
     * @param keyLen key Len
     */
    public void setKeyLen(int keyLen) {
        this.keyLen = keyLen;
    }

    /**
     * convert to UCS 's algorithm
     *
     * @return algorithm index
     */
    public int innerGetKeyAlg() {
        // Converts the public KeyAlgorithm index to its inner index: 1 gives 2, 2 gives 5 and 3
        // gives 6. Any other value, including an unset 0, gives -1.
        KeyAlgorithm algorithm;
        switch (keyAlg) {
            case 1:
                algorithm = KeyAlgorithm.EC_NIST_P;
                return algorithm.getInnerIndex();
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
}
