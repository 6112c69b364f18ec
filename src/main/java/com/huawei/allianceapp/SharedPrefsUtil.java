package com.huawei.allianceapp;

/**
 * The app's preference files, as SpUtils reads and writes them: getAppData, putAppData,
 * removeAppData, containsAppKey, removePreference and clearPreferences.
 */
public class SharedPrefsUtil extends SpUtils {
}
