package com.huawei.allianceapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records of the key management client, one a key alias (caller + "_" + alias): a JSON string
 * with the key's store type and key type.
 */
public final class AliasStore {
    private static final String FILE_NAME = "ucs_kms_alias_store";

    private AliasStore() {
    }

    public static String get(String key, String defaultValue, Context context) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void put(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean isAbsent(String key, Context context) {
        return !prefs(context).contains(key);
    }

    public static void remove(String key, Context context) {
        prefs(context).edit().remove(key).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
