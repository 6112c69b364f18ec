/*
 * Reads and writes single string entries in a named shared-preferences file. Each call validates
 * its arguments and holds the instance's lock around the file access.
 */
package com.huawei.alliance.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * secure file helper
 *
 */
public class SecureFileUtil {
    private static final String TAG = "SecureFileUtil";

    /**
     * This is an instance field, so only calls on the same SecureFileUtil object are serialized
     * against each other.
     */
    public final byte[] lock = new byte[0];

    /**
     * 获取文件值
     *
     * @param context 上下文
     * @param spName sp文件名
     * @param key key string
     * @return string 字符串
     */
    public String getValue(Context context, String spName, String key) {
        if ((context == null) || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            AlianceAppLog.logWarning(TAG, "getValue invalid input");
            return "";
        }

        String result = "";
        synchronized (lock) {
            SharedPreferences preferences = context.getSharedPreferences(spName,
                    Context.MODE_MULTI_PROCESS);
            // A missing key and a stored empty string both come back as an empty string.
            result = preferences.getString(key, "");
        }

        return result;
    }

    /**
     * 设置SP文件值
     *
     * @param context 上下文
     * @param spName sp文件名
     * @param key key string
     * @param value 对应存储值string
     */
    public void setValue(Context context, String spName, String key, String value) {
        // Empty values are rejected, so this method cannot store an empty string or clear an
        // entry.
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)
                || TextUtils.isEmpty(value)) {
            AlianceAppLog.logWarning(TAG, "setValue invalid input");
            return;
        }

        synchronized (lock) {
            SharedPreferences preferences = context.getSharedPreferences(spName,
                    Context.MODE_MULTI_PROCESS);
            // commit blocks until the write finishes.
            preferences.edit().putString(key, value).commit();
        }
    }
}
