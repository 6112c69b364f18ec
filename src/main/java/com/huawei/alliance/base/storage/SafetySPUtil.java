package com.huawei.alliance.base.storage;

import android.content.Context;

import com.huawei.allianceapp.EncryptedPrefs;

/**
 * Encrypted preferences of the alliance modules, kept by EncryptedPrefs: values without a file
 * name live in the app data file, the others in the named file. decrypt and encrypt are
 * EncryptedPrefs' pair under the same names (decrypt opens a stored value, encrypt seals one).
 */
public final class SafetySPUtil {
    private SafetySPUtil() {
    }

    public static String decrypt(String content) {
        return EncryptedPrefs.decrypt(content);
    }

    public static String encrypt(String content) {
        return EncryptedPrefs.encrypt(content);
    }

    public static String getString(Context context, String key) {
        return EncryptedPrefs.getEncryptedString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        EncryptedPrefs.putEncryptedString(context, key, value);
    }

    public static String getDecryptedValue(Context context, String key) {
        return getString(context, key);
    }

    public static void putEncryptedValue(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getStringFromFile(Context context, String fileName, String key) {
        return EncryptedPrefs.getEncryptedStringWithDefault(context, fileName, key);
    }

    public static void putStringToFile(Context context, String fileName, String key, String value) {
        EncryptedPrefs.putEncryptedValue(context, fileName, key, value);
    }
}
