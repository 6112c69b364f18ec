package com.huawei.hms.hem.scanner.utils;

import com.huawei.allianceapp.AesCipher;

/**
 * AES encrypt and decrypt.
 *
 */

public class AESUtil {
    /**
     * Both methods pass this alias, so encrypt and decrypt must keep using the same value.
     */
    private static final String KEY_ALIAS = "alliance-scan";

    /**
     * Decrypt with AES.
     */
    public static String decrypt(String content) {
        return AesCipher.decrypt(KEY_ALIAS, content);
    }

    /**
     * Encrypt with AES.
     */
    public static String encrypt(String content) {
        return AesCipher.encrypt(KEY_ALIAS, content);
    }
}
