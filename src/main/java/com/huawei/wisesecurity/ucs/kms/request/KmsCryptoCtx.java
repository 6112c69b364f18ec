package com.huawei.wisesecurity.ucs.kms.request;

import android.text.TextUtils;

import com.huawei.allianceapp.AliasChecker;
import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.ValidationError;

/**
 * Request detail module of encryption and decryption algorithms
 */
public class KmsCryptoCtx extends BaseRequest {
    /**
     * Key alias for encryption/decryption
     */
    private String alias;

    /**
     * Key
     */
    private byte[] key;

    /**
     * @see CipherAlgorithm
     */
    @ValidationError
    private int cryptoAlg;

    /**
     * Source data
     */
    @ValidationError
    private byte[] srcData;

    /**
     * IV
     */
    @ValidationError
    private byte[] iv;

    /**
     * aad
     */
    private byte[] aad;

    /**
     * GCM tagLen
     */
    @ValidationError
    private int tagLen;

    /**
     * srcData and iv must be set before this is called, since a null array makes the length read
     * throw. key, aad and tagLen are not checked here.
     */
    @Override
    public void checkParam() throws ErrorCodeException {
        if (this.srcData.length <= 0) {
            throw new ErrorCodeException(4014L, "data are empty.");
        }

        if (this.iv.length <= 0) {
            throw new ErrorCodeException(4014L, "iv are empty.");
        }

        // cryptoAlg must equal 1, the index of AES_GCM. An unset field holds 0 and is rejected
        // with 4001.
        if (cryptoAlg != CipherAlgorithm.AES_GCM.getIndex()) {
            throw new ErrorCodeException(4001L, "crypto alg not support");
        }
        // alias is optional, and its characters are checked only when it is non-empty.
        if (!TextUtils.isEmpty(alias)) {
            if (!AliasChecker.isValidAlias(alias)) {
                throw new ErrorCodeException(4014L,
                    "The alias contains special characters other than digits or letters or '-'.");
            }
        }
    }

    /**
     * Get aad
     *
     * @return aad
     */
    public byte[] getAad() {
        return aad;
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
     * Encryption algorithm index, see CipherAlgorithm.
     *
     * @return encryption algorithm
     */
    public int getCryptoAlg() {
        return cryptoAlg;
    }

    /**
     * Get iv
     *
     * @return iv
     */
    public byte[] getIv() {
        return iv;
    }

    /**
     * Key
     *
     * @return key
     */
    public byte[] getKey() {
        return key;
    }

    /**
     * Obtain the source data
     *
     * @return source data
     */
    public byte[] getSrcData() {
        return srcData;
    }

    /**
     * Obtain the tagLen value
     *
     * @return tag Len
     */
    public int getTagLen() {
        return tagLen;
    }

    /**
     * Set aad
     *
     * @param aad aad
     */
    public void setAad(byte[] aad) {
        this.aad = aad;
    }

    /**
     * Set the key alias
     *
     * @param alias key alias
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Encryption algorithm index, see CipherAlgorithm.
     *
     * @param cryptoAlg encryption algorithm
     */
    public void setCrytoAlg(int cryptoAlg) {
        this.cryptoAlg = cryptoAlg;
    }

    /**
     * Set iv
     *
     * @param iv iv value
     */
    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    /**
     * Key
     *
     * @param key key
     */
    public void setKey(byte[] key) {
        this.key = key;
    }

    /**
     * Source Data
     *
     * @param srcData source data
     */
    public void setSrcData(byte[] srcData) {
        this.srcData = srcData;
    }

    /**
     * Set the tagLen value
     *
     * @param tagLen taglen
     */
    public void setTagLen(int tagLen) {
        this.tagLen = tagLen;
    }
}
