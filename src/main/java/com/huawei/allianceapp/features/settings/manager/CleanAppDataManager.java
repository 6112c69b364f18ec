/*
 * Wipes the app's local data by deleting directory trees under APP_DATA_DIR, the directory that
 * holds the files dir. clearAppData first runs clearAllData, which clears cache, databases, files,
 * shared_prefs and the external cache. It then removes a fixed list of extra subdirectories. Every
 * removal goes through deleteRecursively, and none of the methods report whether a delete
 * succeeded.
 */
package com.huawei.allianceapp.features.settings.manager;

import android.content.Context;
import android.os.Environment;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.FileUtil;
import com.huawei.allianceapp.AllianceApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * 一键清理缓存管理类，用户清除缓存
 *
 */
public class CleanAppDataManager {

    /**
     * This is the parent of getFilesDir. It is computed once when the class first loads, so
     * AllianceApplication.getInstance must already return an instance with a context by then.
     */
    public static final String APP_DATA_DIR =
            AllianceApplication.getInstance().getApplicationContext().getFilesDir().getParent();

    /**
     * clean app data, include internal cache dir, external cache dir, app data dir
     *
     * @param context context
     */
    public static void clearAppData(Context context) {
        // The standard directories are cleared first, then the extra subdirectories listed below,
        // which clearAllData does not touch.
        clearAllData(context);

        ArrayList<String> preDirs = new ArrayList<>();
        preDirs.add("app_forum_private");
        // hwid
        preDirs.add("app_hwId");
        // texture
        preDirs.add("app_textures");
        preDirs.add("code_cache");
        // web cache
        preDirs.add("app_webview_allianceweb");

        preDirs.add("huaweiks");

        preDirs.add("app_hws_webview_allianceweb");

        deleteAppDirs(preDirs);

    }

    /**
     * 直接删除文件夹
     *
     * @param dirNames dir name
     */
    public static void deleteAppDirs(ArrayList<String> dirNames) {
        // A null or empty list does nothing.
        if (dirNames == null || dirNames.size() == 0) {
            return;
        }

        for (String dirName : dirNames) {
            String dirPath = APP_DATA_DIR + File.separator + dirName;

            // Each name is appended to APP_DATA_DIR, and names that do not exist there are
            // skipped.
            if (FileUtil.isFileExist(dirPath)) {
                deleteRecursively(new File(dirPath));
            }
        }
    }

    /**
     * 清除APP的全部数据
     *
     * @param context            context
     */
    public static void clearAllData(Context context) {
        // 清除缓存
        deleteCache(context);

        // 删除databases文件
        deleteDatabases(context);

        // 清除文件
        deleteFiles(context);

        //清除所有sp数据
        deleteSharedPrefs(context);

        //清除所有外部缓存
        deleteExternalCache(context);

    }

    /**
     * 删除databases
     *
     * @param context context
     */
    public static void deleteDatabases(Context context) {
        String dir = APP_DATA_DIR + File.separator + "databases";

        deleteRecursively(new File(dir));
    }

    /**
     * 清除APP外部缓存
     *
     * @param context context
     */
    public static void deleteExternalCache(Context context) {
        // The external cache lives on shared storage, so it is cleared only when that storage is
        // mounted. A null getExternalCacheDir result is absorbed by deleteRecursively.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * 清除apk缓存
     *
     * @param context context
     */
    public static void deleteCache(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    /**
     * 清除apk缓存文件
     *
     * @param context context
     * @param fileName file name
     */
    public static void deleteCacheFile(Context context, String fileName) {
        // fileName is resolved inside getCacheDir; if it names a directory, its whole subtree is
        // deleted.
        deleteRecursively(new File(context.getCacheDir(), fileName));
    }

    /**
     * 清除apk files
     *
     * @param context context
     */
    public static void deleteFiles(Context context) {
        deleteRecursively(context.getFilesDir());
    }

    /**
     * 清除sp数据
     *
     * @param context context
     */
    public static void deleteSharedPrefs(Context context) {
        String dir = APP_DATA_DIR + File.separator + "shared_prefs";

        deleteRecursively(new File(dir));
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     *
     * @param file 传入的文件
     */
    public static void deleteRecursively(File file) {
        // Null or missing input is logged and ignored, so callers can pass paths that may not
        // exist.
        if (file == null || !file.exists()) {
            AlianceAppLog.debug("CleanAppDataManager", "param is null or not exist");
            return;
        }

        // Children go before their parent because File.delete refuses a non-empty directory. When
        // listFiles returns null, only the directory itself is tried.
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (File childFile : childFiles) {
                    deleteRecursively(childFile);
                }
            }

            file.delete();
        } else {
            file.delete();
        }
    }
}
