/*
 * Wipes the app's local data by deleting files and directories on disk. clearCaches removes the
 * cache, databases, files and shared_prefs directories, then the external cache. clearAllAppData
 * runs clearCaches and then deletes a fixed list of further directories under the app's data root.
 * Every deletion goes through deleteRecursively, which works depth first, so a directory's
 * contents are removed before its own delete is tried.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class CacheCleaner2 {
    /**
     * Parent of the files directory, which is the data root holding databases, shared_prefs and
     * the listed directories. It is computed once when the class loads, so
     * AllianceApplication.getInstance must already return a live application by then.
     */
    private static final String APP_OWN_PATH = AllianceApplication.getInstance().getApplicationContext().getFilesDir().getParent();

    /**
     * clear all files cached in app
     *
     * @param context application context
     */
    public static void clearAllAppData(Context context) {
        clearCaches(context);

        // other clear list except shared_prefs and databases
        ArrayList<String> listDirs = new ArrayList<>();
        listDirs.add("app_forum_private");
        listDirs.add("app_hwId");
        listDirs.add("app_textures");
        listDirs.add("code_cache");
        listDirs.add("app_webview_allianceweb"); // webview cache
        listDirs.add("huaweiks");
        listDirs.add("app_hws_webview_allianceweb"); // webview cache
        deleteListedDirs(listDirs);
    }

    /**
     * clear caches
     *
     * @param context application context
     */
    public static void clearCaches(Context context) {
        clearCacheDir(context);
        clearDatabases(context);
        clearFilesDir(context);
        clearSharedPrefs(context);
        clearExternalCache(context);
    }

    private static void deleteListedDirs(ArrayList<String> listDirs) {
        // A null or empty list does nothing.
        if (listDirs == null || listDirs.size() == 0) {
            return;
        }

        for (String fileName : listDirs) {
            String dirs = APP_OWN_PATH + File.separator + fileName;
            // Each joined path must pass FileUtil2.isAllowedFilePath. A rejected entry is skipped,
            // and the remaining names are still processed.
            if (!FileUtil2.isAllowedFilePath(dirs)) {
                continue;
            }
            File file = new File(dirs);
            deleteRecursively(file);
        }
    }

    /**
     * 获取系统虚拟文件DataBases中所有数据库文件，包括数据库、日志等文件。
     *
     * @param context 上下文
     */
    private static void clearDatabases(Context context) {
        File file = new File(APP_OWN_PATH + File.separator + "databases");
        deleteRecursively(file);
    }

    /**
     * 清除外部缓存目录中所有文件
     *
     * @param context context
     */
    private static void clearExternalCache(Context context) {
        // Runs only when external storage is mounted; otherwise the external cache is left as it
        // is. getExternalCacheDir can return null, which deleteRecursively treats as nothing to
        // do.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * 清除本地应用APP所有缓存,data/data/app/cache 中所有删除文件
     *
     * @param context 上下文
     */
    private static void clearCacheDir(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    /**
     * 清除本地单独文件目录 data/data/app/cache/myDir 中所有删除文件
     *
     * @param context 上下文
     * @param subDir  子目录
     */
    private static void clearCacheSubdir(Context context, String subDir) {
        File dir = new File(context.getCacheDir(), subDir);
        deleteRecursively(dir);
    }

    /**
     * 清除本地应用文件夹 data/data/app/files 中所有删除文件
     *
     * @param context 上下文
     */
    private static void clearFilesDir(Context context) {
        deleteRecursively(context.getFilesDir());
    }

    /**
     * 系统虚拟文件shared_prefs中所有配置文件 （Preferences数据），该数据文件保存在XML文件
     *
     * @param context 上下文
     */
    private static void clearSharedPrefs(Context context) {
        File file = new File(APP_OWN_PATH + File.separator + "shared_prefs");
        deleteRecursively(file);
    }

    /**
     * 删除文件，支持文件夹
     *
     * @param file 文件
     */
    private static void deleteRecursively(File file) {
        // Null or missing paths are only logged, so callers can pass directories that may not
        // exist.
        if (file == null || !file.exists()) {
            AppLog.logVerbose("CleanAppDataManager", "param is null or not exist");
            return;
        }

        if (file.isDirectory()) {
            // listFiles returns null on an I/O error, and then no children are visited. The
            // results of delete are not checked anywhere, so a file that cannot be removed is left
            // behind without notice.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
            // Comes after the children, because File.delete only removes a directory once it is
            // empty.
            file.delete();
        } else {
            file.delete();
        }
    }
}
