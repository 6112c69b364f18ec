/*
 * Sends each key operation to KmsLib with the canonical files directory, the caller and the alias,
 * after checking the native library. As a KeyStrategy it generates keys and records them in
 * AliasStore with storeType "mbed", using the context given at construction. As a KmsProvider it
 * uses the context passed with each call. KeyProviders builds it with a null context, so the
 * strategy methods need an instance made with a real one.
 */
package com.huawei.wisesecurity.ucs_kms;

import android.content.Context;

import com.huawei.allianceapp.AliasStore;
import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.wisesecurity.ucs.kms.nativelib.KmsLib;
import com.huawei.wisesecurity.ucs.kms.request.KeyAlgorithm;
import com.huawei.wisesecurity.ucs.kms.request.KeyInfo;
import com.huawei.wisesecurity.ucs.kms.request.KmsCryptoCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsEcdhCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsKeyCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsSignCtx;

import java.io.IOException;

/**
 * Keys in the native key library ("mbed" store), kept in the app's files directory per caller and
 * alias. Last link of the key strategy chain and provider of the keys it made.
 */
public class NativeKeyStore extends KeyStrategy implements KmsProvider {
    /**
     * Read only by getKey and generateKey.
     */
    private final Context context;

    /**
     * @param context context of the strategy calls; providers get theirs with each call
     */
    public NativeKeyStore(Context context) {
        this.context = context;
    }

    @Override
    public KeyInfo getKey(String alias, String componentName) throws ErrorCodeException {
        // The component name serves as the caller, so the key is found under the same caller and
        // alias that generateKey used.
        return fetchKey(alias, context, componentName);
    }

    @Override
    public void generateKey(KmsKeyCtx kmsKeyCtx, String componentName) throws ErrorCodeException {
        // Every method checks the native library first, before any file path is resolved.
        KmsLib.checkNativeLibrary();
        KmsLib.generateKey(kmsKeyCtx.innerGetKeyAlg(), kmsKeyCtx.getKeyLen(), filesDir(context), componentName,
                kmsKeyCtx.getAlias());
        // The record is written only after generation returns, under componentName + "_" + alias,
        // the same name that removeKey and AndroidKeyProvider use.
        AliasStore.put(componentName + "_" + kmsKeyCtx.getAlias(),
                KeyNameUtil.buildStoreInfo("mbed", kmsKeyCtx.innerGetKeyAlg()), context);
    }

    @Override
    public KeyInfo fetchKey(String alias, Context ctx, String caller) throws ErrorCodeException {
        KmsLib.checkNativeLibrary();
        // The key type comes from the native library itself, not from the AliasStore record as in
        // AndroidKeyProvider.
        return new KeyInfo(alias, KeyAlgorithm.getKeyAlgorithm(KmsLib.getKeyType(filesDir(ctx), caller, alias)));
    }

    @Override
    public byte[] encrypt(KmsCryptoCtx cryptoCtx, Context ctx, String caller) throws ErrorCodeException {
        KmsLib.checkNativeLibrary();
        // The IV, additional data and tag length are passed through unchanged; decrypt passes them
        // in the same order.
        return KmsLib.encrypt(filesDir(ctx), caller, cryptoCtx.getAlias(), cryptoCtx.getSrcData(), cryptoCtx.getIv(),
                cryptoCtx.getAad(), cryptoCtx.getTagLen());
    }

    @Override
    public byte[] decrypt(KmsCryptoCtx cryptoCtx, Context ctx, String caller) throws ErrorCodeException {
        KmsLib.checkNativeLibrary();
        return KmsLib.decrypt(filesDir(ctx), caller, cryptoCtx.getAlias(), cryptoCtx.getSrcData(), cryptoCtx.getIv(),
                cryptoCtx.getAad(), cryptoCtx.getTagLen());
    }

    @Override
    public byte[] ecdh(KmsEcdhCtx ecdhCtx, Context ctx, String caller) throws ErrorCodeException {
        KmsLib.checkNativeLibrary();
        // The peer key, the new alias and the key algorithm are passed through unchanged.
        return KmsLib.ecdh(filesDir(ctx), caller, ecdhCtx.getAlias(), ecdhCtx.getPeerKey(), ecdhCtx.getNewAlias(),
                ecdhCtx.innerGetKeyAlgorithm());
    }

    @Override
    public byte[] getPublicKey(String alias, Context ctx, String caller) throws ErrorCodeException {
        KmsLib.checkNativeLibrary();
        return KmsLib.getPublicKey(filesDir(ctx), caller, alias);
    }

    @Override
    public byte[] hmac(KmsSignCtx signCtx, Context ctx, String caller) throws ErrorCodeException {
        KmsLib.checkNativeLibrary();
        return KmsLib.hmac(filesDir(ctx), caller, signCtx.getAlias(), signCtx.getData());
    }

    @Override
    public byte[] sign(KmsSignCtx signCtx, Context ctx, String caller) throws ErrorCodeException {
        KmsLib.checkNativeLibrary();
        return KmsLib.sign(filesDir(ctx), caller, signCtx.getAlias(), signCtx.getData());
    }

    @Override
    public void removeKey(String alias, Context ctx, String caller) throws ErrorCodeException {
        String name = caller + "_" + alias;
        KmsLib.checkNativeLibrary();
        try {
            // KmsLib.remove needs the key type, which is read from the AliasStore record; a value
            // that is not a number gives 4007 and leaves the record in place.
            KmsLib.remove(Integer.parseInt(KeyNameUtil.resolve(AliasStore.get(name, "", ctx), "keyType")),
                    filesDir(ctx), caller, alias);
        } catch (NumberFormatException e) {
            throw new ErrorCodeException(4007L, "Remove key error. keyType format error.");
        }
        // The record is removed only after the native removal has returned.
        AliasStore.remove(name, ctx);
    }

    /**
     * The canonical path gives the same directory text on every call, and an IOException from
     * resolving it becomes 4007.
     */
    private static String filesDir(Context ctx) throws ErrorCodeException {
        try {
            return ctx.getFilesDir().getCanonicalPath();
        } catch (IOException e) {
            throw new ErrorCodeException(4007L, TextBuilder.start("Files dir error. ").append(e.getMessage()).toString());
        }
    }
}
