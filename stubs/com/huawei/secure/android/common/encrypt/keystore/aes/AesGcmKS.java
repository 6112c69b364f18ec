// Stand-in for the secure SDK's keystore AES-GCM helper: i encrypts, f decrypts with a 256-bit key
// named by the alias, kept in the AndroidKeyStore where the platform has one and otherwise only in
// this process. The text form is hex of a random 12-byte IV followed by the cipher text.
package com.huawei.secure.android.common.encrypt.keystore.aes;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class AesGcmKS {
    private static final int IV_LENGTH = 12;

    private static final Map<String, SecretKey> PROCESS_KEYS = new ConcurrentHashMap<>();

    private AesGcmKS() {
    }

    public static String i(String alias, String content) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key(alias), new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        StringBuilder hex = new StringBuilder(out.length * 2);
        for (byte b : out) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static String f(String alias, String encrypted) throws GeneralSecurityException {
        if (encrypted == null || encrypted.length() % 2 != 0 || encrypted.length() <= IV_LENGTH * 2) {
            throw new GeneralSecurityException("bad cipher text");
        }
        byte[] data = new byte[encrypted.length() / 2];
        for (int k = 0; k < data.length; k++) {
            data[k] = (byte) Integer.parseInt(encrypted.substring(2 * k, 2 * k + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key(alias), new GCMParameterSpec(128, data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private static SecretKey key(String alias) throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(alias)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
                return generator.generateKey();
            }
            return (SecretKey) keyStore.getKey(alias, null);
        } catch (java.security.KeyStoreException | java.io.IOException e) {
            // no platform key store (a plain JVM): a key for this process only
            SecretKey existing = PROCESS_KEYS.get(alias);
            if (existing != null) {
                return existing;
            }
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            return PROCESS_KEYS.computeIfAbsent(alias, name -> generator.generateKey());
        }
    }
}
