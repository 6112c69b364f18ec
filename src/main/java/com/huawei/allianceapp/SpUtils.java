/*
 * Reads, writes, removes and clears entries in named SharedPreferences files, with shortcuts bound
 * to the "alianceapp_data" and "refresh_time_data" files. Typed access is chosen from the runtime
 * class of the value or default passed in. putPreference saves with commit. Clear and remove go
 * through EditorCompat, which uses apply when reflection finds it and commit otherwise.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {

    public static class EditorCompat {
        /**
         * Looked up once when EditorCompat is first loaded; a null result makes every applyEditor
         * call fall back to commit.
         */
        public static final Method applyMethod = EditorCompat.findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ex) {
                AppLog.logDebug("SPUtil", "NoSuchMethod Exception");
                return null;
            }
        }

        /**
         * A successful apply returns early, so commit is skipped. A missing method, or any of the
         * three caught reflection failures, falls through to commit, so the edit is still saved.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ex) {
                AppLog.logDebug("SPUtil", "IllegalArgument Exception");
            } catch (IllegalAccessException ex) {
                AppLog.logDebug("SPUtil", "IllegalAccess Exception");
            } catch (InvocationTargetException ex) {
                AppLog.logDebug("SPUtil", "InvocationTarget Exception");
            }
            editor.commit();
        }
    }

    /**
     * Removes every key in the named file and saves the change through applyEditor.
     */
    public static void clearPreferences(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        SpUtils.EditorCompat.applyEditor(editor);
    }

    public static void clearAppData(Context context) {
        clearPreferences(context, "alianceapp_data");
    }

    public static void clearRefreshTime(Context context) {
        clearPreferences(context, "refresh_time_data");
    }

    public static Object getPreference(Context context, String name, String key, Object defValue) {
        if (context == null) {
            AppLog.logDebug("SPUtil", "get context is null");
            return defValue;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
        // The getter is picked by the default's type, so an Integer default of 5 calls getInt(key,
        // 5). A null or unsupported default, such as a Double, is returned unchanged without any
        // read. If the stored value's type differs from the default's, the SharedPreferences
        // getter throws ClassCastException.
        if (defValue instanceof String) {
            return preferences.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return preferences.getLong(key, (Long) defValue);
        } else {
            return defValue;
        }
    }

    public static void putPreference(Context context,
                                     String name,
                                     String key,
                                     Object value) {
        if (context == null) {
            AppLog.logDebug("SPUtil", "put context is null");
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString() text, so reading it back needs a String
            // default; a null value reaches toString() and throws NullPointerException.
            editor.putString(key, value.toString());
        }
        // commit writes synchronously, and its boolean result is ignored here.
        editor.commit();
    }

    /**
     * A null context makes this a silent no-op, with no log message unlike get and put.
     */
    public static void removePreference(Context context, String name, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        SpUtils.EditorCompat.applyEditor(editor);
    }

    /**
     * A null context returns false instead of throwing.
     */
    public static boolean containsKey(Context context, String name, String key) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
            if (preferences != null) {
                return preferences.contains(key);
            }
        }
        return false;
    }

    public static Object getAppData(Context context, String key, Object defValue) {
        return getPreference(context, "alianceapp_data", key, defValue);
    }

    public static Object getRefreshTime(Context context, String key, Object defValue) {
        return getPreference(context, "refresh_time_data", key, defValue);
    }

    public static void putAppData(Context context, String key, Object value) {
        putPreference(context, "alianceapp_data", key, value);
    }

    public static void putRefreshTime(Context context, String key, Object value) {
        putPreference(context, "refresh_time_data", key, value);
    }

    public static void removeAppData(Context context, String key) {
        removePreference(context, "alianceapp_data", key);
    }

    public static boolean containsAppKey(Context context, String key) {
        return containsKey(context, "alianceapp_data", key);
    }
}
