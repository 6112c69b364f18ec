package com.huawei.allianceforum.local.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.alliance.base.storage.SafetySPUtil;

/**
 * One shared instance over the single preferences file "local_forum_data", opened in private mode.
 */
public class SharedPreferencesHelper {
    /**
     * Stays null until getInstance has run. Every instance method before that throws
     * NullPointerException.
     */
    public static volatile SharedPreferences sharedPreferences;
    public static final SharedPreferencesHelper instance = new SharedPreferencesHelper();

    /**
     * Obtains the shared instance, opening the preferences file on first use.
     */
    public static SharedPreferencesHelper getInstance(Context context) {
        // Check-then-set with no lock. Concurrent first calls may both assign, and each assigns
        // the same named file.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("local_forum_data", Context.MODE_PRIVATE);
        }

        return instance;
    }

    public static void removeMatchingKey(String keyStartedWith, SharedPreferences.Editor editor, String key,
        Object value) {
        // Matches keys that contain the text anywhere, not only at the start.
        if (key.contains(keyStartedWith)) {
            // Each matching key is removed with its own apply(), which writes asynchronously and
            // reports no result.
            editor.remove(key).apply();
        }
    }

    /**
     * Obtains the stored boolean value.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * Obtains the stored String value.
     */
    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * Obtains the stored String value, passed through SafetySPUtil.
     */
    public String getSecureString(String key, String defValue) {
        // The default value is also passed through SafetySPUtil.decrypt.
        String result = getString(key, defValue);
        return SafetySPUtil.decrypt(result);
    }

    /**
     * Stores the boolean value.
     */
    public boolean putBoolean2(String key, boolean value) {
        // commit() writes synchronously and returns whether the write succeeded.
        return sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Stores the String value.
     * @param key key
     * @param value value.
     * @return whether the value was committed.
     */
    public boolean putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Stores the String value after passing it through SafetySPUtil.
     * @param key key
     * @param value value.
     *
     * @return whether the value was committed.
     */
    public boolean putSecureString(String key, String value) {
        // The value passes through SafetySPUtil.encrypt before it is stored.
        String result = SafetySPUtil.encrypt(value);
        return putString(key, result);
    }

    /**
     * Removes the value stored under the key.
     * @param key key to remove.
     * @return whether the removal was committed.
     */
    public boolean remove(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * Removes the keys that contain the given text.
     * @param keyStartedWith text to look for in the keys.
     */
    public void removeKeysWithPrefix(String keyStartedWith) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Nothing is committed here; each removal is applied inside removeMatchingKey.
        sharedPreferences.getAll().forEach((key, value) -> removeMatchingKey(keyStartedWith, editor, key, value));
    }
}
