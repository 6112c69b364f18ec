/*
 * Creates an elliptic-curve key pair inside the key store, using the descriptor's name as its
 * alias, for signing and verifying with SHA-256 digests. Any failure, checked or runtime, leaves
 * as a KeyGenException that keeps the original cause.
 */
package com.huawei.allianceapp;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;

/**
 * EC key pairs (NIST P curve of the descriptor's size) in AndroidKeyStore, for signing.
 */
public class KeyGeneratorCompatImpl implements KeyGeneratorCompat {
    @Override
    public void generateKey(FieldDescriptor descriptor) throws KeyGenException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
            // The curve comes from the descriptor's size: a size of 256 gives "secp256r1", and a
            // size the provider lacks fails and is wrapped below.
            generator.initialize(new KeyGenParameterSpec.Builder(descriptor.getName(),
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec("secp" + descriptor.getSize() + "r1"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .build());
            generator.generateKeyPair();
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new KeyGenException("generate key pair error: " + e.getMessage(), e);
        }
    }
}
