/*
 * The common contract of the AndroidKeyStore and native providers; KeyProviders picks one from the
 * storeType in a key's AliasStore record. Each method takes the caller alongside the alias, since
 * keys are kept per caller, and reports failure by throwing ErrorCodeException.
 */
package com.huawei.wisesecurity.ucs_kms;

import android.content.Context;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.wisesecurity.ucs.kms.request.KeyInfo;
import com.huawei.wisesecurity.ucs.kms.request.KmsCryptoCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsEcdhCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsSignCtx;

/**
 * Key operations of one key store on the keys of a caller, by alias.
 */
public interface KmsProvider {
    /**
     * Returns the alias with its algorithm, read from wherever the provider keeps the key type.
     */
    KeyInfo fetchKey(String alias, Context context, String caller) throws ErrorCodeException;

    byte[] encrypt(KmsCryptoCtx cryptoCtx, Context context, String caller) throws ErrorCodeException;

    byte[] decrypt(KmsCryptoCtx cryptoCtx, Context context, String caller) throws ErrorCodeException;

    /**
     * AndroidKeyProvider always throws 4001 here; only the native store derives keys.
     */
    byte[] ecdh(KmsEcdhCtx ecdhCtx, Context context, String caller) throws ErrorCodeException;

    byte[] getPublicKey(String alias, Context context, String caller) throws ErrorCodeException;

    byte[] hmac(KmsSignCtx signCtx, Context context, String caller) throws ErrorCodeException;

    byte[] sign(KmsSignCtx signCtx, Context context, String caller) throws ErrorCodeException;

    /**
     * Both providers delete the key and then its AliasStore record.
     */
    void removeKey(String alias, Context context, String caller) throws ErrorCodeException;
}
