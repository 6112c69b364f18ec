/*
 * Reads an Android system property by reflection and returns the given default when the property
 * API cannot be reached or gives back a non-string.
 */
package com.huawei.allianceapp;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyReader {
    public static final String TAG = "b33";

    public static String readStringProperty(String key, String defValue) {
        try {
            Class<?> systemProClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProClass.getDeclaredMethod("get", String.class, String.class);
            // The class object is passed as the receiver; the method is static, so the receiver is
            // ignored.
            Object obj = getMethod.invoke(systemProClass, key, defValue);
            if (obj instanceof String) {
                return (String) obj; // It's okay to use a cast here because type checking has been done.
            } else {
                return defValue;
            }
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException
                 | InvocationTargetException | ClassCastException | ClassNotFoundException e) {
            // Only the key is logged, and the exception is not rethrown.
            Log.e(TAG, "An exception occurred while reading string system properties: " + key);
            return defValue;
        }
    }
}
