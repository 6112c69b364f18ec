package com.huawei.wisesecurity.ucs.kms.request;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.ValidationError;

/**
 * Secondary key derivation algorithm
 *
 */
public class KmsPbkdfCtx extends BaseRequest {
    /**
     * Source data
     */
    @ValidationError
    public byte[] srcData;

    /**
     * Salt value, the length must be at least 16
     */
    @ValidationError
    public byte[] salt;

    /**
     * Number of iterations, the value must be greater than or equal to 1
     */
    public int iterationCount;

    /**
     * PBKDF digest type
     */
    @ValidationError
    public int pbkdfMdType;

    /**
     * Length of the generated key
     */
    public int keyLength;

    /**
     * Minimum salt length in bytes. A 15-byte salt fails with 4014, and a 16-byte salt passes.
     */
    private static final int SALT_LENGTH = 16;

    /**
     * srcData and salt must be non-null. pbkdfMdType and keyLength are not checked here, so 0
     * passes.
     */
    @Override
    public void checkParam() throws ErrorCodeException {
        if (this.srcData.length <= 0) {
            throw new ErrorCodeException(4014L, "data are empty.");
        }

        if (salt.length < SALT_LENGTH) {
            throw new ErrorCodeException(4014L, "salt length less than 16.");
        }

        // A count of 0 or below fails. A count of 1 is the smallest value accepted.
        if (iterationCount < 1) {
            throw new ErrorCodeException(4014L, "iterationCount less than 1.");
        }

    }

    /**
     * Obtains the number of iterations.
     *
     * @return number of iterations
     */
    public int getIterationCount() {
        return iterationCount;
    }

    /**
     * The length of the generated key is returned.
     *
     * @return key length
     */
    public int getKeyLength() {
        return keyLength;
    }

    /**
     * Obtain the Pbkdf algorithm type
     *
     * @return Pbkdf algorithm type
     */
    public int getPbkdfMdType() {
        return pbkdfMdType;
    }

    /**
     * Obtain salt
     *
     * @return salt
     */
    public byte[] getSalt() {
        return salt;
    }

    /**
     * Obtain source data
     *
     * @return source data
     */
    public byte[] getSrcData() {
        return srcData;
    }

    /**
     * Set the number of iterations of the PBKDF
     *
     * @param iterationCount number of PBKDF iterations
     */
    public void setIterationCount(int iterationCount) {
        this.iterationCount = iterationCount;
    }

    /**
     * Length of the generated key
     *
     * @param keyLength key length
     */
    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }

    /**
     * Sets the PBKDF algorithm type.
     *
     * @param pbkdfMdType algorithmType
     */
    public void setPbkdfMdType(int pbkdfMdType) {
        this.pbkdfMdType = pbkdfMdType;
    }

    /**
     * Set salt
     *
     * @param salt salt
     */
    public void setSalt(byte[] salt) {
        this.salt = salt;
    }

    /**
     * Set source data
     *
     * @param srcData source data
     */
    public void setSrcData(byte[] srcData) {
        this.srcData = srcData;
    }
}
