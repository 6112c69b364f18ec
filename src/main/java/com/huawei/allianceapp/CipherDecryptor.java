/*
 * Decrypts one ciphertext with a given key and parameter spec, using the transformation named by
 * the data packet's type. A caller passes the ciphertext to from, which stores it as the packet's
 * secondary bytes, and then calls to, which runs decrypt on those bytes. from must therefore come
 * before to. A new Cipher is built on each decrypt.
 */
package com.huawei.allianceapp;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CipherDecryptor implements CipherOperation {
    public final AlgorithmParameterSpec paramSpec;
    public final DataPacket cipherSpec;
    public final CryptoContext provider;
    public final Key key;

    public CipherDecryptor(CryptoContext cryptoContext, Key key, DataPacket dataPacket, AlgorithmParameterSpec algorithmParameterSpec) {
        this.provider = cryptoContext;
        this.key = key;
        this.paramSpec = algorithmParameterSpec;
        this.cipherSpec = dataPacket;
    }

    public final byte[] decrypt() throws DecryptException {
        try {
            String transformation = this.cipherSpec.getType().getTransformation();
            CryptoContext cryptoContext = this.provider;
            // The Android keystore context is resolved without naming a provider; any other
            // context asks for its provider by name and fails with NoSuchProviderException if it
            // is absent.
            Cipher cipher = cryptoContext == CryptoContext.ANDROID_KEYSTORE ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, cryptoContext.getProviderName());
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, this.key, this.paramSpec);
            return cipher.doFinal(this.cipherSpec.getSecondaryBytes());
        } catch (BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | NoSuchProviderException e) {
            throw new DecryptException("Fail to decrypt: " + e.getMessage());
        }
    }

    @Override
    public CipherDecryptor from(byte[] bArr) throws DecryptException {
        // Changes the shared packet, so every later decrypt reads these bytes.
        this.cipherSpec.setSecondaryBytes(bArr);
        return this;
    }

    @Override
    public byte[] to() throws DecryptException {
        return decrypt();
    }
}
