package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.base.utils.SecretUtil;

/**
 * AES work-key crypto of EncryptedPrefs. The names follow its caller: encrypt opens a stored
 * value and decrypt seals a value for storing (EncryptedPrefs reads with encrypt, writes with
 * decrypt). Failures give "".
 */
public final class CryptoUtil {
    private CryptoUtil() {
    }

    /**
     * The app's work key (created and kept by SecretUtil); a fresh copy that the caller may clear.
     */
    public static byte[] getKey(Context context) {
        return SecretUtil.getKeyBytes(context);
    }

    public static String decrypt(String content, byte[] key) {
        return SecretUtil.aesCbcDecrypt(content, key);
    }

    public static String encrypt(String content, byte[] key) {
        return SecretUtil.aesCbcEncrypt(content, key);
    }
}
