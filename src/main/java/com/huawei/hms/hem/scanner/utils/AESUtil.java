/*
 * Wraps two AesGcmKS calls that share one fixed key alias. Each call turns a
 * GeneralSecurityException into a logged error and an empty-string result.
 */
package com.huawei.hms.hem.scanner.utils;

import com.huawei.secure.android.common.encrypt.keystore.aes.AesGcmKS;

import java.security.GeneralSecurityException;

/**
 * AES encrypt and decrypt.
 *
 */

public class AESUtil {
    /**
     * Passed as the first argument to both AesGcmKS calls, so encrypt and decrypt always use the
     * same alias.
     */
    private static final String KEY_ALIAS = "alliance-scan";

    /**
     * Decrypt with AES.
     */
    public static String decrypt(String content) {
        try {
            return AesGcmKS.f(KEY_ALIAS, content);
        } catch (GeneralSecurityException e) {
            ScanAppLog.e("decrypt failed", e);
            // Callers get an empty string instead of an exception. Only GeneralSecurityException
            // is caught here; any other exception propagates.
            return "";
        }
    }

    /**
     * Encrypt with AES.
     */
    public static String encrypt(String content) {
        try {
            return AesGcmKS.i(KEY_ALIAS, content);
        } catch (GeneralSecurityException e) {
            ScanAppLog.e("encrypt failed", e);
            return "";
        }
    }
}
