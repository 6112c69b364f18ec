/*
 * Thin static front over SpUtils so the modules reach preferences through one class. get, put,
 * remove and contains only call the Aliance methods and hit the same app data values; the refresh
 * time pair uses its own SpUtils calls, and removeFromFile and clear take any file name. Values
 * travel as Object, so callers cast results and should pass defaults of the stored type.
 */
package com.huawei.alliance.base.storage;

import android.content.Context;

import com.huawei.allianceapp.SpUtils;

/**
 * Preferences of the alliance modules. The values live in SpUtils'
 * files: "alianceapp_data" for the app values (also the file of get, put, remove and contains),
 * "refresh_time_data" for page refresh times.
 */
public final class SPUtil {
    private SPUtil() {
    }

    /**
     * The caller's default goes down with the key; GetSetFromSP casts the result, so a default of
     * another type breaks that cast.
     */
    public static Object getAlianceValue(Context context, String key, Object defValue) {
        return SpUtils.getAppData(context, key, defValue);
    }

    public static void putAlianceValue(Context context, String key, Object value) {
        SpUtils.putAppData(context, key, value);
    }

    public static void removeAlianceValue(Context context, String key) {
        SpUtils.removeAppData(context, key);
    }

    public static boolean hasAlianceKey(Context context, String key) {
        return SpUtils.containsAppKey(context, key);
    }

    public static Object get(Context context, String key, Object defValue) {
        return getAlianceValue(context, key, defValue);
    }

    public static void put(Context context, String key, Object value) {
        putAlianceValue(context, key, value);
    }

    public static void remove(Context context, String key) {
        removeAlianceValue(context, key);
    }

    public static boolean contains(Context context, String key) {
        return hasAlianceKey(context, key);
    }

    public static Object getRefreshTimeValue(Context context, String key, Object defValue) {
        return SpUtils.getRefreshTime(context, key, defValue);
    }

    public static void putRefreshTimeValue(Context context, String key, Object value) {
        SpUtils.putRefreshTime(context, key, value);
    }

    public static void removeFromFile(Context context, String fileName, String key) {
        SpUtils.removePreference(context, fileName, key);
    }

    /**
     * Hands only a file name to SpUtils.clearPreferences, no key, so the call targets the file as
     * a whole, unlike removeFromFile.
     */
    public static void clear(Context context, String fileName) {
        SpUtils.clearPreferences(context, fileName);
    }
}
