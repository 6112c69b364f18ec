/*
 * Runs key operations on AndroidKeyStore entries named caller + "_" + alias. Encryption,
 * decryption, hmac and public key reads get the key through load, which turns KeyStoreUtil.loadKey
 * failures into error 4011, while sign reads the private key directly from a freshly loaded
 * AndroidKeyStore. fetchKey takes the key type from the key's AliasStore record, and removeKey
 * deletes that record after the key store entry. ECDH is rejected with 4001, and crypto or signing
 * failures become 4104.
 */
package com.huawei.wisesecurity.ucs_kms;

import android.content.Context;

import com.huawei.allianceapp.AliasStore;
import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.wisesecurity.ucs.kms.request.CipherAlgorithm;
import com.huawei.wisesecurity.ucs.kms.request.KeyAlgorithm;
import com.huawei.wisesecurity.ucs.kms.request.KeyInfo;
import com.huawei.wisesecurity.ucs.kms.request.KmsCryptoCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsEcdhCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsSignCtx;
import com.huawei.wisesecurity.ucs.kms.request.SignAlgorithm;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONException;

/**
 * Keys in AndroidKeyStore under caller + "_" + alias, as AndroidKeyStoreStrategy makes them.
 */
public class AndroidKeyProvider implements KmsProvider {
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    @Override
    public KeyInfo fetchKey(String alias, Context context, String caller) throws ErrorCodeException {
        // For example, caller "app" and alias "k1" give the entry name "app_k1"; it must match the
        // name the key was stored under.
        String name = caller + "_" + alias;
        // Loading first makes a missing or unreadable key fail with 4011 before the record is
        // read.
        load(name, context);
        String keyType = KeyNameUtil.resolve(AliasStore.get(name, "", context), "keyType");
        try {
            // keyType holds the inner algorithm id as text; any value that is not a number fails
            // with 4013.
            return new KeyInfo(alias, KeyAlgorithm.getKeyAlgorithm(Integer.parseInt(keyType)));
        } catch (NumberFormatException e) {
            throw new ErrorCodeException(4013L, "Get alias keyType error. " + keyType);
        }
    }

    @Override
    public byte[] encrypt(KmsCryptoCtx cryptoCtx, Context context, String caller) throws ErrorCodeException {
        return crypt(Cipher.ENCRYPT_MODE, cryptoCtx, context, caller);
    }

    @Override
    public byte[] decrypt(KmsCryptoCtx cryptoCtx, Context context, String caller) throws ErrorCodeException {
        return crypt(Cipher.DECRYPT_MODE, cryptoCtx, context, caller);
    }

    @Override
    public byte[] ecdh(KmsEcdhCtx ecdhCtx, Context context, String caller) throws ErrorCodeException {
        throw new ErrorCodeException(4001L, "ecdh is not supported by the android key store.");
    }

    @Override
    public byte[] getPublicKey(String alias, Context context, String caller) throws ErrorCodeException {
        return load(caller + "_" + alias, context).getEncoded();
    }

    @Override
    public byte[] hmac(KmsSignCtx signCtx, Context context, String caller) throws ErrorCodeException {
        try {
            // The Mac algorithm name comes from the requested sign algorithm, and the Mac is keyed
            // with the loaded key.
            Mac mac = Mac.getInstance(SignAlgorithm.getSignAlgValue(signCtx.getSignAlg()));
            mac.init(load(caller + "_" + signCtx.getAlias(), context));
            return mac.doFinal(signCtx.getData());
        } catch (GeneralSecurityException e) {
            throw new ErrorCodeException(4104L, TextBuilder.start("hmac error. ").append(e.getMessage()).toString());
        }
    }

    @Override
    public byte[] sign(KmsSignCtx signCtx, Context context, String caller) throws ErrorCodeException {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            // AndroidKeyStore must be loaded before any entry can be read; it takes no stream.
            keyStore.load(null);
            Key key = keyStore.getKey(caller + "_" + signCtx.getAlias(), null);
            // A missing entry gives null, which also fails this check.
            if (!(key instanceof PrivateKey)) {
                throw new ErrorCodeException(4011L, "Sign data error. Key is null.");
            }
            Signature signature = Signature.getInstance(SignAlgorithm.getSignAlgValue(signCtx.getSignAlg()));
            signature.initSign((PrivateKey) key);
            signature.update(signCtx.getData());
            return signature.sign();
        } catch (GeneralSecurityException | IOException e) {
            throw new ErrorCodeException(4104L, TextBuilder.start("sign error. ").append(e.getMessage()).toString());
        }
    }

    @Override
    public void removeKey(String alias, Context context, String caller) throws ErrorCodeException {
        String name = caller + "_" + alias;
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            // The AliasStore record is removed only after this succeeds, so a failed deletion
            // keeps the record.
            keyStore.deleteEntry(name);
        } catch (GeneralSecurityException | IOException e) {
            throw new ErrorCodeException(4007L, TextBuilder.start("Remove key error. ").append(e.getMessage()).toString());
        }
        AliasStore.remove(name, context);
    }

    private byte[] crypt(int mode, KmsCryptoCtx cryptoCtx, Context context, String caller) throws ErrorCodeException {
        try {
            Cipher cipher = Cipher.getInstance(CipherAlgorithm.getAlgName(cryptoCtx.getCryptoAlg()));
            // Both directions use GCM, with the tag length in bits and the IV taken from the
            // context.
            cipher.init(mode, load(caller + "_" + cryptoCtx.getAlias(), context),
                    new GCMParameterSpec(cryptoCtx.getTagLen(), cryptoCtx.getIv()));
            // Additional data must be added before doFinal; without it the tag covers only the
            // data.
            if (cryptoCtx.getAad() != null) {
                cipher.updateAAD(cryptoCtx.getAad());
            }
            return cipher.doFinal(cryptoCtx.getSrcData());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ErrorCodeException(4104L, TextBuilder.start("crypto error. ").append(e.getMessage()).toString());
        }
    }

    private static Key load(String name, Context context) throws ErrorCodeException {
        try {
            return KeyStoreUtil.loadKey(name, context);
        } catch (GeneralSecurityException | IOException | JSONException e) {
            throw new ErrorCodeException(4011L, TextBuilder.start("Load key error. ").append(e.getMessage()).toString());
        }
    }
}
