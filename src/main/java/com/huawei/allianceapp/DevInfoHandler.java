/*
 * Persists developer account details. saveDevInfo serializes an object to JSON, stores it
 * encrypted under one key and records the save time in milliseconds under a second, plain key.
 * getDevInfo reads the encrypted string back as a UserInfo. clear removes both keys.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.oauth.beans.UserInfo;

import com.google.gson.JsonParseException;

/**
 * 开发者信息
 *
 */
public class DevInfoHandler {
    private static final String DEV_INFO = "dev_info";

    private static final String DEV_INFO_FRESH_TIME = "dev_info_fresh_time";

    private static final String TAG = "DevInfoHandler";

    /**
     * 清除本地保存的开发者信息
     */
    public static void clear(Context context) {
        SharedPrefsUtil.removeAppData(context, DEV_INFO);
        SharedPrefsUtil.removeAppData(context, DEV_INFO_FRESH_TIME);
    }

    public static long getFreshTime(Context context) {
        // Returns 0L when nothing was saved or after clear; the cast assumes the stored value is a
        // Long.
        return ((Long) SharedPrefsUtil.getAppData(context,
                DEV_INFO_FRESH_TIME, 0L));
    }

    /**
     * 获取开发者信息
     *
     */
    public static final UserInfo getDevInfo(Context context) {
        String devInfo = EncryptedPrefs.getEncryptedString(context, DEV_INFO);
        try {
            return JsonUtils.fromJson(devInfo, UserInfo.class);
        } catch (JsonParseException e) {
            AppLog.logDebug(TAG, "Json conversion exception");
            // A parse failure is logged and returned as null rather than thrown, so callers must
            // handle null.
            return null;
        }
    }

    /**
     * 保存开发者信息
     */
    public static boolean saveDevInfo(Context context, Object devInfo) {
        try {
            EncryptedPrefs.putEncryptedString(context, DEV_INFO, JsonUtils.toJson(devInfo));
            // The time is written only after the encrypted write. If JsonUtils.toJson throws
            // JsonParseException, nothing is stored and false is returned.
            SharedPrefsUtil.putAppData(
                    context, DEV_INFO_FRESH_TIME, System.currentTimeMillis());
            return true;
        } catch (JsonParseException e) {
            AppLog.logDebug(TAG, "Json conversion exception");
            return false;
        }
    }
}
