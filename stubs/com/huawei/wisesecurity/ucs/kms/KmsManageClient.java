// Stand-in for the key management SDK's client interface; the app's ucs_kms.KmsClientImpl
// implements it.
package com.huawei.wisesecurity.ucs.kms;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.wisesecurity.ucs.kms.request.KeyInfo;
import com.huawei.wisesecurity.ucs.kms.request.KmsCryptoCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsEcdhCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsKeyCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsPbkdfCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsSignCtx;

public interface KmsManageClient {
    byte[] decrypt(KmsCryptoCtx cryptoCtx, String transactionId) throws ErrorCodeException;

    byte[] ecdh(KmsEcdhCtx ecdhCtx, String transactionId) throws ErrorCodeException;

    byte[] encrypt(KmsCryptoCtx cryptoCtx, String transactionId) throws ErrorCodeException;

    byte[] genSecureRandom(int size, String transactionId) throws ErrorCodeException;

    void generateKey(KmsKeyCtx keyCtx, String transactionId) throws ErrorCodeException;

    KeyInfo getKeyInfo(String alias, String transactionId) throws ErrorCodeException;

    byte[] getPublicKey(String alias, String transactionId) throws ErrorCodeException;

    boolean hasKey(String alias, String transactionId);

    byte[] hmac(KmsSignCtx signCtx, String transactionId) throws ErrorCodeException;

    byte[] pbkdf(KmsPbkdfCtx pbkdfCtx, String transactionId) throws ErrorCodeException;

    void removeKey(String alias, String transactionId) throws ErrorCodeException;

    byte[] sign(KmsSignCtx signCtx, String transactionId) throws ErrorCodeException;

    boolean verify(KmsSignCtx signCtx, String transactionId) throws ErrorCodeException;
}
