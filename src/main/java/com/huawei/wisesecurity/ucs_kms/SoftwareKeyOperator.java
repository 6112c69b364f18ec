/*
 * Runs AES-GCM encryption and decryption, HMAC, and EC signing and verification with key bytes
 * taken from the request context rather than from a stored key. encrypt and decrypt share crypt
 * and differ only in cipher mode. Algorithm names come from the request's algorithm ids through
 * CipherAlgorithm and SignAlgorithm. A failure of the Java crypto calls becomes ErrorCodeException
 * 4104 with a step prefix such as "sign error. " and the cause's message. The class keeps no
 * fields, so its calls need no order.
 */
package com.huawei.wisesecurity.ucs_kms;

import android.content.Context;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.wisesecurity.ucs.kms.request.CipherAlgorithm;
import com.huawei.wisesecurity.ucs.kms.request.KmsCryptoCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsSignCtx;
import com.huawei.wisesecurity.ucs.kms.request.SignAlgorithm;

import java.security.GeneralSecurityException;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Operations with a key the request carries itself (no alias): AES-GCM, HMAC-SHA256 and ECDSA with
 * a PKCS#8 private or X.509 public EC key.
 */
public class SoftwareKeyOperator {
    public byte[] encrypt(KmsCryptoCtx cryptoCtx, Context context, String caller) throws ErrorCodeException {
        return crypt(Cipher.ENCRYPT_MODE, cryptoCtx);
    }

    public byte[] decrypt(KmsCryptoCtx cryptoCtx, Context context, String caller) throws ErrorCodeException {
        return crypt(Cipher.DECRYPT_MODE, cryptoCtx);
    }

    /**
     * One algorithm name picks both the Mac and the key spec's algorithm. IllegalArgumentException
     * is caught too, because SecretKeySpec throws it for a null or empty key.
     */
    public byte[] hmac(KmsSignCtx signCtx, Context context, String caller) throws ErrorCodeException {
        try {
            String algorithm = SignAlgorithm.getSignAlgValue(signCtx.getSignAlg());
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(signCtx.getKey(), algorithm));
            return mac.doFinal(signCtx.getData());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ErrorCodeException(4104L, TextBuilder.start("hmac error. ").append(e.getMessage()).toString());
        }
    }

    public byte[] sign(KmsSignCtx signCtx, Context context, String caller) throws ErrorCodeException {
        try {
            Signature signature = Signature.getInstance(SignAlgorithm.getSignAlgValue(signCtx.getSignAlg()));
            signature.initSign(KeyStoreUtil.parsePrivateKey(signCtx.getKey(), "EC"));
            signature.update(signCtx.getData());
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new ErrorCodeException(4104L, TextBuilder.start("sign error. ").append(e.getMessage()).toString());
        }
    }

    /**
     * A signature that does not match the data returns false rather than throwing. A signature the
     * provider cannot decode throws SignatureException, which is reported as 4104.
     */
    public boolean verify(KmsSignCtx signCtx) throws ErrorCodeException {
        try {
            Signature signature = Signature.getInstance(SignAlgorithm.getSignAlgValue(signCtx.getSignAlg()));
            signature.initVerify(KeyStoreUtil.parsePublicKey(signCtx.getKey(), "EC"));
            signature.update(signCtx.getData());
            return signature.verify(signCtx.getSignature());
        } catch (GeneralSecurityException e) {
            throw new ErrorCodeException(4104L, TextBuilder.start("verify error. ").append(e.getMessage()).toString());
        }
    }

    private static byte[] crypt(int mode, KmsCryptoCtx cryptoCtx) throws ErrorCodeException {
        try {
            Cipher cipher = Cipher.getInstance(CipherAlgorithm.getAlgName(cryptoCtx.getCryptoAlg()));
            // The key is wrapped as AES whatever the cipher id is. GCMParameterSpec takes the tag
            // length in bits (for example 128) and throws IllegalArgumentException for a negative
            // length or a null IV; that is caught below.
            cipher.init(mode, new SecretKeySpec(cryptoCtx.getKey(), "AES"),
                    new GCMParameterSpec(cryptoCtx.getTagLen(), cryptoCtx.getIv()));
            if (cryptoCtx.getAad() != null) {
                cipher.updateAAD(cryptoCtx.getAad());
            }
            // Under GCM, encryption appends the tag, so 16 bytes with a 128-bit tag give 32.
            // Decryption checks the tag, and changed data or AAD fails with AEADBadTagException,
            // which is reported as 4104.
            return cipher.doFinal(cryptoCtx.getSrcData());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ErrorCodeException(4104L, TextBuilder.start("crypto error. ").append(e.getMessage()).toString());
        }
    }
}
