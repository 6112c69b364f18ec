/*
 * Trims the app's cache folders once their combined size reaches 50 MB. checkAndCleanAsync hands
 * the work to ThreadPools2. checkAndCleanCache then deletes top-level files ending in ".0" from
 * the internal cache folder, and from the external one when it is mounted. It measures each folder
 * without its "images" subfolder and clears the files in both when the sum reaches the limit. A
 * single shared instance is created lazily under LOCK.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.features.settings.manager.CleanAppDataManager;

import java.io.File;
import java.io.IOException;

public class CacheUtil {
    private static final String TAG = "CacheUtil";

    public static CacheUtil instance;

    public static final Object LOCK = new Object();

    /**
     * Calls AllianceDb.getInstance with the application instance on every construction, without
     * keeping the result.
     */
    public CacheUtil() {
        AllianceDb.getInstance(AllianceApplication.getInstance());
    }

    /**
     * 获取单例
     *
     * @return CacheUtil
     */
    public static CacheUtil getInstance() {
        // Both the null check and the creation run under LOCK, so concurrent first callers all
        // receive the same instance.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new CacheUtil();
            }
        }
        return instance;
    }

    /**
     * 异步清除缓存
     *
     * @param context 上下文
     */
    public void checkAndCleanAsync(final Context context) {
        // A null context is logged and skipped. Otherwise the cleanup runs on a ThreadPools2
        // thread, and the caller gets no result or failure signal.
        if (context == null) {
            AlianceAppLog.e(TAG, "checkAndClean context is null");
            return;
        }
        ThreadPools2.execute(new Runnable() {
            @Override
            public void run() {
                checkAndCleanCache(context);
            }
        });
    }

    public final void checkAndCleanCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            // Canonical paths are used so the "images" exclusion path matches the canonical paths
            // produced in getFolderSize and deleteDir.
            String insCacheDirPath = cacheDir.getCanonicalPath();
            String inImagesDirPath = insCacheDirPath + File.separator + "images";

            // Old ".0" files are removed before measuring, so their bytes do not count toward the
            // limit.
            deleteOldImageFiles(cacheDir);
            long insFileSize = getFolderSize(cacheDir, inImagesDirPath);
            long exCacheDirFileSize = 0;
            File extCacheDir = context.getExternalCacheDir();
            if (extCacheDir != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String exCacheDirPath = extCacheDir.getCanonicalPath();
                String exImagesDirPath = exCacheDirPath + File.separator + "images";

                deleteOldImageFiles(extCacheDir);
                exCacheDirFileSize = getFolderSize(extCacheDir, exImagesDirPath);
                // 50MB
                if (insFileSize + exCacheDirFileSize >= 52428800L) {
                    AlianceAppLog.info(TAG, "clean exCacheDir");
                    deleteDir(extCacheDir, exImagesDirPath);
                }
            }
            // 52428800 is 50 × 1024 × 1024 bytes. Both checks use sizes taken before any deletion,
            // so at or above the limit the external folder is cleared first and then the internal
            // one. For example, 30 MB internal plus 25 MB external clears both, while 30 MB
            // internal alone clears nothing.
            if (insFileSize + exCacheDirFileSize >= 52428800L) {
                AlianceAppLog.info(TAG, "clean inCacheDir");
                deleteDir(cacheDir, inImagesDirPath);
            }
            CleanAppDataManager.deleteCacheFile(context, "allianceAppCameraCache");
        } catch (IOException e) {
            AlianceAppLog.e(TAG, "checkAndClean IOException");
        }
    }

    /**
     * Deletes files under dir recursively but never removes a directory. It descends into
     * subfolders unless their canonical path starts with whiteList. It returns true only if every
     * attempted file was deleted; a null dir, an unreadable listing or any exception gives false.
     */
    public final boolean deleteDir(File dir, String whiteList) {
        if (dir == null) {
            AlianceAppLog.e(TAG, "deleteDir dir is null");
            return false;
        }
        try {
            File[] files = dir.listFiles();
            if (files == null) {
                return false;
            }
            String fileCanonicalPath = null;
            boolean allDeleted = true;
            for (int i = 0; i < files.length; i++) {
                fileCanonicalPath = files[i].getCanonicalPath();
                boolean isDelete;
                if (files[i].isDirectory()) {
                    // This is a prefix match, so whiteList "/c/images" also skips "/c/images2" and
                    // everything inside both.
                    if (!TextUtils.isEmpty(fileCanonicalPath) && !fileCanonicalPath.startsWith(
                        whiteList)) {
                        allDeleted &= deleteDir(files[i], whiteList);
                    }
                } else if (files[i].isFile()) {
                    isDelete = files[i].delete();
                    allDeleted &= isDelete;
                } else {
                    AlianceAppLog.info(TAG, "file not dealWith");
                }
            }
            return allDeleted;
        } catch (IOException e) {
            AlianceAppLog.e(TAG, "deleteDir IOException");
        } catch (Exception e) {
            AlianceAppLog.e(TAG, "deleteDir Exception");
        }
        return false;
    }

    /**
     * Deletes only files directly in dir whose canonical path ends in ".0", without entering
     * subfolders. It returns true if at least one deletion succeeded. A failure on one file is
     * logged and the loop continues.
     */
    public final boolean deleteOldImageFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        String fileCanonicalPath = null;
        boolean deleted = false;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                try {
                    fileCanonicalPath = files[i].getCanonicalPath();
                    if (!TextUtils.isEmpty(fileCanonicalPath) && fileCanonicalPath.endsWith(
                        ".0")) {
                        deleted |= files[i].delete();
                    }
                } catch (IOException e) {
                    AlianceAppLog.e(TAG, "deleteOldImageFile IOException");
                } catch (Exception e) {
                    AlianceAppLog.e(TAG, "deleteOldImageFile Exception");
                }
            }
        }
        return deleted;
    }

    /**
     * Sums file lengths recursively, skipping only a directory whose canonical path exactly equals
     * whiteList, unlike deleteDir's prefix test. An unreadable listing counts as 0, and an entry
     * whose path cannot be resolved is left out.
     */
    public final long getFolderSize(File dir, String whiteList) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return size;
        }

        String fileCanonicalPath = null;
        for (int i = 0; i < files.length; i++) {
            try {
                fileCanonicalPath = files[i].getCanonicalPath();
                if (files[i].isDirectory()) {
                    if (TextUtils.equals(fileCanonicalPath, whiteList)) {
                        continue;
                    } else {
                        size += getFolderSize(files[i], whiteList);
                    }
                } else {
                    size += files[i].length();
                }
            } catch (IOException e) {
                AlianceAppLog.e(TAG, "getFolderSize IOException");
            }
        }
        return size;
    }
}
