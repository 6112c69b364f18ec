/*
 * Creates an AES secret key inside the Android key store under a caller-chosen alias. Nothing is
 * returned; the key is later found by that alias. The length is checked against a fixed list
 * first, and a bad length throws code 4014. Then a KeyGenParameterSpec is built and the key is
 * generated. A missing key or any provider or parameter failure is reported as ErrorCodeException
 * code 4002.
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
import java.util.Arrays;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class AesKeyGenerator implements KeyGenStrategy {
    /**
     * Allowed AES lengths in bits; for example keyLen 128 passes, while 512 is rejected with 4014
     * before any key store work.
     */
    public List<Integer> aesKeySizes = Arrays.asList(128, 192, 256);

    /**
     * Generate aes key.
     *
     * @param alias to generate key
     * @param keyLen to generate key
     * @throws ErrorCodeException if generate key failed
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void generateKey(String alias, int keyLen) throws ErrorCodeException {
        if (!aesKeySizes.contains(keyLen)) {
            throw new ErrorCodeException(4014L, "Aes key size invalid.");
        }
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key may encrypt, decrypt, sign and verify, with GCM or CBC and no padding or
            // PKCS7. Turning off randomized encryption lets callers supply their own IV.
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                            | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                    .setKeySize(keyLen).setRandomizedEncryptionRequired(false)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM, KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE, KeyProperties.ENCRYPTION_PADDING_PKCS7).build();
            keyGenerator.init(keyGenParameterSpec);
            SecretKey key = keyGenerator.generateKey();
            // A provider that yields no key is reported with the same code 4002 as the caught
            // exceptions.
            if (key == null) {
                throw new ErrorCodeException(4002L, "Generate key with aes error.");
            }
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            throw new ErrorCodeException(4002L, TextBuilder.start("Generate key with aes error. ").append(e.getMessage()).toString());
        }
    }
}
