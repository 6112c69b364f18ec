/*
 * Encrypts a payload's primary bytes with a JCA Cipher and stores the ciphertext as the payload's
 * secondary bytes. The transformation string comes from the payload's type, and the provider comes
 * from the crypto context. Callers pass input with from(plain) and then call to(), which runs the
 * encryption and returns the result; the payload object is the state shared between these two
 * steps. Every listed JCA failure is rethrown as DecryptException carrying the cause's message.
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

public class CipherEncryptor implements ByteTransformer {
    public final CryptoContext provider;
    public final Key key;
    public final AlgorithmParameterSpec paramSpec;
    public final DataPacket payload;

    public CipherEncryptor(CryptoContext provider2, Key key2, DataPacket payload2, AlgorithmParameterSpec paramSpec2) {
        this.provider = provider2;
        this.key = key2;
        this.paramSpec = paramSpec2;
        this.payload = payload2;
    }

    public final void encrypt() throws DecryptException {
        try {
            String transformation = this.payload.getType().getTransformation();
            Cipher cipher;
            // For the Android keystore context no provider name is given, so the platform chooses
            // the provider; every other context asks for its named provider.
            if (this.provider == CryptoContext.ANDROID_KEYSTORE) {
                cipher = Cipher.getInstance(transformation);
            } else {
                cipher = Cipher.getInstance(transformation, this.provider.getProviderName());
            }
            // Mode 1 is Cipher.ENCRYPT_MODE; the parameter spec is passed along with the key.
            cipher.init(1, this.key, this.paramSpec);
            DataPacket dataPacket = this.payload;
            // doFinal handles the whole input in one call, so the full plaintext must already be
            // set in the payload.
            dataPacket.setSecondaryBytes(cipher.doFinal(dataPacket.getPrimaryBytes()));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException | NoSuchProviderException e) {
            throw new DecryptException("Fail to encrypt: " + e.getMessage());
        }
    }

    @Override
    public CipherEncryptor from(byte[] plain) throws DecryptException {
        this.payload.setPrimaryBytes(ByteArrays.defensiveCopy(plain));
        return this;
    }

    @Override
    public byte[] to() throws DecryptException {
        // Each call encrypts the current primary bytes again, so calling to() twice runs the
        // cipher twice.
        encrypt();
        return this.payload.getSecondaryBytes();
    }
}
