/*
 * Creates an HMAC secret key in the Android key store under the given alias once the length is
 * checked. A bad length gives code 4014. A null key or a provider or parameter failure gives code
 * 4002. Nothing is returned; the key is found later by its alias.
 */
package com.huawei.wisesecurity.ucs_kms;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import com.huawei.allianceapp.ErrorCodeException;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class HmacKeyGenerator implements KeyGenStrategy {

    /**
     * Generate hmac key.
     *
     * @param alias to generate key
     * @param keyLen to generate key
     * @throws ErrorCodeException if generate key failed
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void generateKey(String alias, int keyLen) throws ErrorCodeException {
        // The length must be a multiple of 8 from 256 to 512 inclusive. For example, 264 passes,
        // 260 fails the modulus check and 520 fails the upper bound.
        if (keyLen < 256 || keyLen > 512 || keyLen % 8 != 0) {
            throw new ErrorCodeException(4014L, "Hmac key size invalid.");
        }
        try {
            // The algorithm is always HMAC with SHA-256 whatever keyLen is, and the spec below
            // limits the digest to SHA-256 as well.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore");
            KeyGenParameterSpec keyGenParameterSpec =
                    new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                            | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                            .setDigests(KeyProperties.DIGEST_SHA256).setKeySize(keyLen).build();
            keyGenerator.init(keyGenParameterSpec);
            SecretKey key = keyGenerator.generateKey();
            // A null key is treated like a provider error and reported as code 4002.
            if (key == null) {
                throw new ErrorCodeException(4002L, "Generate key with Hmac error.");
            }
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            throw new ErrorCodeException(4002L, TextBuilder.start("Generate key with Hmac error. ").append(e.getMessage()).toString());
        }
    }
}
