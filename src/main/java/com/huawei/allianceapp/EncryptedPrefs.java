package com.huawei.allianceapp;

import android.content.Context;

/**
 * init must run before encrypt or decrypt, since both read the key through appContext.
 */
public class EncryptedPrefs {

    /**
     * App context.
     */
    private static Context appContext;

    /**
     * Decrypt string content.
     *
     * @param content Encrypted text to be decrypted.
     * @return The string content be decrypted.
     */
    public static String decrypt(String content) {
        byte[] key = CryptoUtil.getKey(appContext);
        String decryptResult = CryptoUtil.decrypt(content,
                key);
        // The key copy is zeroed right after use to shorten its time in memory.
        clearBytes(key);
        return decryptResult;
    }

    /**
     * Encrypt string content.
     *
     * @param content Plain-text to be encrypted.
     * @return The string content be encrypted.
     */
    public static String encrypt(String content) {
        byte[] key = CryptoUtil.getKey(appContext);
        String encryptRes = CryptoUtil.encrypt(content, key);
        clearBytes(key);
        return encryptRes;
    }

    /**
     * Get encrypted String.
     *
     * @param context Context
     * @param key File key.
     * @return The stored string, decrypted.
     */
    public static String getEncryptedString(Context context, String key) {
        String value = (String) SpUtils.getAppData(context, key, "");
        return decrypt(value);
    }

    /**
     * Get encrypted String from a spec file.
     *
     * @param context Context
     * @param fileName Spec file name.
     * @param key Value key.
     * @return The stored string, decrypted.
     */
    public static String getEncryptedStringWithDefault(Context context,
                                                       String fileName, String key) {
        String value = (String) SpUtils.getPreference(context, fileName, key, "");
        return decrypt(value);
    }

    /**
     * Init app context.
     *
     * @param context Context.
     */
    public static void init(Context context) {
        appContext = context;
    }

    /**
     * Put encrypted String value.
     *
     * @param context Context.
     * @param key File key.
     * @param value File value.
     */
    public static void putEncryptedString(Context context, String key, String value) {
        SpUtils.putAppData(context, key, encrypt(value));
    }

    /**
     * Put encrypted String value.
     *
     * @param context Context.
     * @param key Spec file name.
     * @param name Value key.
     * @param value File value.
     */
    public static void putEncryptedValue(Context context, String key, String name, String value) {
        SpUtils.putPreference(context, key, name, encrypt(value));
    }

    /**
     * Overwrites every byte with 0; bytes must not be null.
     */
    private static void clearBytes(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = 0;
        }
    }
}
