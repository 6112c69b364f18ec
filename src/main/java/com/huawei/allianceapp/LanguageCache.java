/*
 * Keeps a lazily created singleton, guarded by a lock, that maps upper-cased language codes to
 * descriptions; loadLanguages fills the map from two parallel string-array resources.
 * getLanguageValue returns an empty string for any code not loaded, including every lookup made
 * before loading succeeds.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * LanguageCache
 *
 */
public class LanguageCache {
    public static LanguageCache instance;

    public static final Object lock = new Object();

    /**
     * <languageCode, languageDesc>
     */
    public Map<String, String> languageMap = new HashMap<>();

    /**
     * getInstance
     *
     * @return getInstance instance
     */
    public static LanguageCache getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new LanguageCache();
            }
            return instance;
        }
    }

    /**
     * getLanguageValue
     *
     * @param para para
     * @return getLanguageValue
     */
    public String getLanguageValue(String para) {
        // Keys are stored upper-cased, so a lower-case code such as "en" misses unless the caller
        // upper-cases it.
        String value = languageMap.get(para);
        return value == null ? "" : value;
    }

    /**
     * loadLanguages
     *
     * @param context context
     * @return loadLanguages
     */
    public boolean loadLanguages(Context context) {
        if (context == null) {
            AppLog.logDebug("LanguageCache", "init context is null");
            return false;
        }
        Resources res = context.getResources();
        if (res == null) {
            AppLog.logDebug("LanguageCache", "init res is null");
            return false;
        }

        String[] keys = res.getStringArray(R.array.language_key);
        String[] values = res.getStringArray(R.array.language_value);
        // Only pairs present in both arrays are stored: with 5 keys and 4 values, the loop covers
        // indices 0 to 3.
        int length = keys.length > values.length ? values.length : keys.length;
        for (int i = 0; i < length; i++) {
            // Locale.ENGLISH keeps upper-casing independent of the device locale; a repeated key
            // overwrites the earlier value.
            languageMap.put(keys[i].toUpperCase(Locale.ENGLISH), values[i]);
        }
        AppLog.logInfo("LanguageCache", "load language size: " + length);
        return true;
    }
}
