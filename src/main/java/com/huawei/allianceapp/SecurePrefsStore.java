/*
 * Reads and writes string values in a named SharedPreferences file opened in multi-process mode,
 * serializing access on one lock. Invalid input logs a warning and either returns "" or writes
 * nothing.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SecurePrefsStore {
    public final byte[] lock = new byte[0];

    public String getValue(Context context, String file, String key) {
        if (context == null || TextUtils.isEmpty(file) || TextUtils.isEmpty(key)) {
            AppLog.logWarning("SecureFileUtil", "getValue invalid input");
            return "";
        }
        synchronized (lock) {
            SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_MULTI_PROCESS);
            // A missing key also yields "", the same as invalid input.
            return sp.getString(key, "");
        }
    }

    public void setValue(Context context, String file, String key, String value) {
        // An empty value is rejected, so an empty string can never be stored.
        if (context == null || TextUtils.isEmpty(file) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            AppLog.logWarning("SecureFileUtil", "setValue invalid input");
            return;
        }
        synchronized (lock) {
            SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_MULTI_PROCESS);
            // commit writes synchronously while the lock is held; its boolean result is ignored.
            sp.edit().putString(key, value).commit();
        }
    }
}
