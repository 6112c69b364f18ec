/*
 * Keeps the app's disk cache under a size limit. checkAndCleanAsync hands checkAndClean to
 * AsyncExec, which first removes top-level files ending in ".0" from the internal cache directory
 * and, when mounted, the external one. It then measures both with getFolderSize, leaving out their
 * "images" subdirectories, and clears files with deleteDir when the combined total reaches the
 * limit. Every successful run ends by passing the camera folder name "allianceAppCameraCache", the
 * same name CameraUtil writes photos into, to CleanAppDataManager.deleteCacheFile. The singleton
 * is created lazily under LOCK.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.features.settings.manager.CleanAppDataManager;

import java.io.File;
import java.io.IOException;

/**
 * 校验缓存的工具类
 *
 */
public class CacheUtil {

    private static final String TAG = "CacheUtil";

    // 设置磁盘缓存总大小
    private static final long DISK_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * Assigned only inside getInstance while LOCK is held.
     */
    public static CacheUtil instance;

    public static final Object LOCK = new Object();

    private CacheUtil() {
        // Construction only initializes the AllianceDb singleton with the application context;
        // none of the cache methods below use it.
        AllianceDb.getInstance(AllianceApplication.getInstance());
    }

    public static CacheUtil getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new CacheUtil();
            }
        }
        return instance;
    }

    /**
     * 校验缓存占用大小并判断是否需要清理
     *
     * @param context 上下文对象
     */
    public void checkAndCleanAsync(final Context context) {
        // A null context is logged and ignored on the caller's thread, instead of failing later on
        // the worker thread at getCacheDir.
        if (context == null) {
            AlianceAppLog.logError(TAG, "checkAndClean context is null");
            return;
        }
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                checkAndClean(context);
            }
        });
    }

    public final void checkAndClean(final Context context) {
        File inCacheDir;
        try {
            // 1、检测内部缓存
            inCacheDir = context.getCacheDir();
            // The canonical form matters because getFolderSize and deleteDir compare it against
            // the canonical path of each child; a non-canonical string would never match.
            String inImagePath = inCacheDir.getCanonicalPath() + File.separator + "images";
            // Stale ".0" files are removed before measuring, so they do not count toward the
            // limit.
            deleteOldImageFiles(inCacheDir);
            long iCacheSize = getFolderSize(inCacheDir, inImagePath);
            // 2、检测外部缓存
            long exCacheSize = 0;
            File exCacheDir = context.getExternalCacheDir();
            // External cache is measured and cleaned only when the directory exists and storage
            // reports MEDIA_MOUNTED. Otherwise exCacheSize stays 0, and only the internal size is
            // compared with the limit.
            if (exCacheDir != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String exImagePath = exCacheDir.getCanonicalPath() + File.separator + "images";
                deleteOldImageFiles(exCacheDir);
                exCacheSize = getFolderSize(exCacheDir, exImagePath);
                // 3、超限则清理外部缓存
                if (iCacheSize + exCacheSize >= DISK_CACHE_SIZE) {
                    AlianceAppLog.logInfo(TAG, "clean exCacheDir");
                    deleteDir(exCacheDir, exImagePath);
                }
            }
            // 4、超限则清理内部缓存
            if (iCacheSize + exCacheSize >= DISK_CACHE_SIZE) {
                AlianceAppLog.logInfo(TAG, "clean inCacheDir");
                deleteDir(inCacheDir, inImagePath);
            }
            // 5、清理相机的缓存文件
            CleanAppDataManager.deleteCacheFile(context, "allianceAppCameraCache");
        } catch (IOException e) {
            // An IOException from getCanonicalPath ends the run at that point and skips every
            // later step, including the camera folder removal.
            AlianceAppLog.logError(TAG, "checkAndClean IOException");
        }
    }

    /**
     * 删除旧的图片文件
     *
     * @param dir 缓存目录
     * @return 是否删除成功
     */
    public final boolean deleteOldImageFiles(File dir) {
        // Only the direct children of dir are examined, so files inside subdirectories, the images
        // folder included, are untouched.
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        boolean deleted = false;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                try {
                    String imagePath = files[i].getCanonicalPath();
                    if (TextUtils.isEmpty(imagePath)) {
                        continue;
                    }
                    // Matches the end of the full canonical path: a file named "a.0" is deleted,
                    // while "a.01" is kept.
                    if (imagePath.endsWith(".0")) {
                        // The method returns true if at least one file was deleted; failed
                        // deletions are not reported.
                        deleted |= files[i].delete();
                    }
                } catch (IOException e) {
                    AlianceAppLog.logError(TAG, "deleteOldImageFile IOException");
                } catch (Exception e) {
                    AlianceAppLog.logError(TAG, "deleteOldImageFile Exception");
                }
            }
        }
        return deleted;
    }

    /**
     * 如果超过磁盘缓存总大小，则删除缓存目录
     *
     * @param dir 缓存目录
     * @param cachedImagePath 跳过的图片缓存路径
     * @return 是否删除成功
     */
    public final boolean deleteDir(File dir, String cachedImagePath) {
        if (dir == null) {
            AlianceAppLog.logError(TAG, "deleteDir dir is null");
            return false;
        }
        try {
            File[] files = dir.listFiles();
            if (files == null) {
                return false;
            }
            // Starts true and is ANDed with each result, so one failed deletion anywhere in the
            // tree makes the whole call return false.
            boolean allDeleted = true;
            // 递归下一级目录
            for (int i = 0; i < files.length; i++) {
                String curPath = files[i].getCanonicalPath();
                // 如果是目录，则递归
                if (files[i].isDirectory()) {
                    // Any subdirectory whose canonical path starts with cachedImagePath is kept
                    // whole. For ".../cache/images" this also skips a sibling such as
                    // ".../cache/images2", whereas getFolderSize skips only the exact path.
                    if (TextUtils.isEmpty(curPath) || curPath.startsWith(cachedImagePath)) {
                        continue;
                    }
                    // The recursion deletes files only. Directories themselves are never deleted,
                    // so the emptied folder tree remains.
                    allDeleted &= deleteDir(files[i], cachedImagePath);
                } else if (files[i].isFile()) {
                    allDeleted &= files[i].delete();
                } else {
                    AlianceAppLog.logInfo(TAG, "file not dealWith");
                }
            }
            return allDeleted;
        } catch (IOException e) {
            AlianceAppLog.logError(TAG, "deleteDir IOException");
        } catch (Exception e) {
            AlianceAppLog.logError(TAG, "deleteDir Exception");
        }
        return false;
    }

    /**
     * Recursively sums file lengths in bytes under dir, leaving out the one directory whose
     * canonical path equals cachedImagePath. A directory whose listFiles returns null counts as 0.
     */
    public final long getFolderSize(File dir, String cachedImagePath) {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        // 递归下一级目录
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            try {
                String curPath = files[i].getCanonicalPath();
                long curSize = 0;
                // 如果是目录，则递归
                if (files[i].isDirectory()) {
                    // Only an exact match is skipped, and the check runs at every depth, so the
                    // images folder is excluded wherever the recursion reaches it.
                    if (TextUtils.equals(curPath, cachedImagePath)) {
                        continue;
                    }
                    curSize = getFolderSize(files[i], cachedImagePath);
                } else {
                    curSize = files[i].length();
                }
                size += curSize;
            } catch (IOException e) {
                AlianceAppLog.logError(TAG, "getFolderSize IOException");
            }
        }
        return size;
    }
}
