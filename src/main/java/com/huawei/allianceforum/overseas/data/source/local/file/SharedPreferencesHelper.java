package com.huawei.allianceforum.overseas.data.source.local.file;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.huawei.alliance.base.storage.SafetySPUtil;

import java.util.Map;

/**
 * All instance methods read the static preferences field. That field is null until getInstance has
 * run once, and calling any of them earlier throws NullPointerException.
 */
public class SharedPreferencesHelper {

    public static final SharedPreferencesHelper instance = new SharedPreferencesHelper();

    public static volatile SharedPreferences preferences;

    /**
     * Only the first call's context opens "forum_data". Later calls ignore their context and
     * return the same shared instance.
     */
    public static SharedPreferencesHelper getInstance(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("forum_data", Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * Cleaning up SharedPreferences.
     */
    public void clearAll() {
        // apply() writes asynchronously and returns nothing. The put methods use commit() and
        // report success.
        preferences.edit().clear().apply();
    }

    /**
     * 获取 sharedPreferences 的值。
     *
     * @param key key
     * @param defaultValue 默认值
     * @return boolean
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Get SharedPreferences Value.
     *
     * @param key key.
     * @param defaultValue default value.
     * @return String
     */
    public String getString(String key, @Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * 主要用于SharedPreferences敏感数据读取
     *
     * @param key key
     * @param defaultValue default value
     * @return String
     */
    public String getSafeString(String key, String defaultValue) {
        return SafetySPUtil.decrypt(getString(key, defaultValue));
    }

    /**
     * 设置boolean
     * 使用commit()会阻塞执行线程
     *
     * @param key key
     * @param content 用于输入的值
     */
    public boolean putBoolean3(String key, boolean content) {
        // commit() blocks until the write finishes. It returns false if the write failed.
        return preferences.edit().putBoolean(key, content).commit();
    }

    /**
     * 用于通用数据流的读写
     *
     * @param key key
     * @param content 用于输入的值
     */
    public boolean putString(String key, @Nullable String content) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, content);
        return editor.commit();
    }

    /**
     * 主要用于SharedPreferences敏感数据读写
     *
     * @param key key
     * @param content 用于输入的值
     */
    public boolean putSafeString(String key, String content) {
        return putString(key, SafetySPUtil.encrypt(content));
    }

    /**
     * 删除 key 中包含 tag 的本地数据。
     *
     * @param tag tag
     */
    public void removeKeysContaining(final String tag) {
        SharedPreferences.Editor editor = preferences.edit();
        Map<String, ?> allPreferenceMap = preferences.getAll();
        // Iterates over the getAll() snapshot. An empty tag matches every key, and a null tag
        // throws.
        allPreferenceMap.forEach((key, value) -> removeIfContains(tag, editor, key, value));
    }

    public static void removeIfContains(final String tag, SharedPreferences.Editor editor,
        String key, Object value) {
        if (key.contains(tag)) {
            // Each matching key is applied on its own, so a removal is not undone if a later key
            // fails.
            editor.remove(key).apply();
        }
    }
}
