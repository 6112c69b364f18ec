package com.huawei.allianceapp.datastore.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences
 */
public class SpStore {
    public SharedPreferences preferences;

    /**
     * Construction method
     *
     * @param context application context
     * @param spName shared preferences name
     */
    public SpStore(Context context, String spName) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Get shared preferences
     *
     * @return shared preferences
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Save string
     *
     * @param key key
     * @param value value
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // apply() updates memory at once and writes to disk asynchronously, with no success
        // result.
        edit.apply();
    }
}
