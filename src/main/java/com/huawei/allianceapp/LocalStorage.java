package com.huawei.allianceapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values of the SMS client (the bound user info), one a name.
 */
public final class LocalStorage {
    private static final String FILE_NAME = "ucs_sms_local_storage";

    private LocalStorage() {
    }

    public static void save(String name, String value, Context context) {
        prefs(context).edit().putString(name, value).apply();
    }

    public static String read(String name, String defaultValue, Context context) {
        return prefs(context).getString(name, defaultValue);
    }

    public static boolean exists(String name, Context context) {
        return prefs(context).contains(name);
    }

    public static void delete(String name, Context context) {
        prefs(context).edit().remove(name).apply();
    }

    /**
     * Clears the value, so that a new key starts with no user bound.
     */
    public static void reset(String name, Context context) {
        delete(name, context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
