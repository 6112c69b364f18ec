package com.huawei.alliance.base.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * Storage utility class
 *
 */
public abstract class StorageUtils {
    /**
     * My Card storage path acquisition, MyCard is external storage
     *
     * @param context 上下文环境参数
     * @return 外挂存储路径(MyCard)，如果不可用返回内部存储路径(MyPhone)
     */
    public static String getStoragePath(Context context) {
        String path = "";

        // External storage is used only up to API 27. From API 28 the internal files directory is
        // always returned.
        if (isStorageAvailable() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            path = getExternalStoragePath(context);
        }

        // Also covers a null context or an external directory that cannot be resolved.
        if (TextUtils.isEmpty(path)) {
            path = getInternalStoragePath(context);
        }

        return path;
    }

    /**
     * Get internal storage path(MyPhone)
     *
     * @param context 上下文环境参数
     * @return 内部存储路径(MyPhone)
     */
    public static String getInternalStoragePath(Context context) {
        if (context == null) {
            return "";
        }

        // Returns "" when context is null or the files directory is null.
        File file = context.getFilesDir();
        return (file != null) ? FileUtil.canonicalPathOf(file) : "";
    }

    /**
     * Get external storage path(MyCard)
     * <p>
     * The first execution will automatically create the path /storage/sdcard/Android/data/package
     * /files/
     *
     * @param context 上下文环境参数
     * @return 外部存储路径(MyCard)
     */
    public static String getExternalStoragePath(Context context) {
        if (context == null) {
            return "";
        }

        try {
            // Null when external storage is not currently available. Any exception here also
            // yields "".
            File file = context.getExternalFilesDir(null);
            if (file != null) {
                return FileUtil.canonicalPathOf(file);
            }
        } catch (Exception ex) {
            Log.w("StorageUtils", "getExternalFilesDir exception, use memory card folder.");
        }

        return "";
    }

    /**
     * Test whether the external card can be removed
     *
     * @return 是 {@code true}; 否 {@code false}
     */
    public static boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    /**
     * Whether the storage is available
     *
     * @return 是 {@code true}; 否 {@code false}
     */
    public static boolean isStorageAvailable() {
        // Storage counts as available when it is mounted, or when it is not removable even if not
        // reported as mounted.
        return (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())
                || !isExternalStorageRemovable());
    }
}
