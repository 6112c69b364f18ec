/*
 * File system helpers for deleting files and directory trees, vetting paths and URIs, and creating
 * directories. ensureDirectoryExists falls back on deleteStalePath, which walks up the parent
 * chain and deletes the first existing regular file it meets through deleteSingleFile's
 * rename-then-delete. deleteFileOrDirectory hands directories to the recursive
 * deleteDirectoryContents. Failures are mostly logged and reported through boolean results instead
 * of being thrown.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 文件操作工具类
 *
 */
public class FileUtil2 {
    /**
     * Upper bound on how many path levels deleteStalePath inspects, counting the starting file
     * itself.
     */
    private static final int MAX_WALK_COUNT = 10;
    private static final String TAG = "FileUtil";

    /**
     * <br>
     * 沿路径往上回溯，遇到已存在的文件时将其删除，最多回溯MAX_WALK_COUNT层
     *
     * @param currentFile 需要创建的文件
     */
    public static void deleteStalePath(File currentFile) {
        if (currentFile == null) {
            return;
        }

        int walkCount = 0;

        // Post-increment allows at most MAX_WALK_COUNT checks: walkCount values 0 through 9 pass
        // and 10 stops. The walk also ends when a null parent is reached above the root.
        while (walkCount++ < MAX_WALK_COUNT && currentFile != null) {
            // A canonical path that could not be resolved comes back as the empty string, and the
            // walk stops instead of acting on it.
            if (StringUtils.isEmpty(getCanonicalPathSafe(currentFile))) {
                return;
            }

            // The first existing entry ends the walk. A regular file there is deleted, while an
            // existing directory is left alone.
            if (currentFile.exists()) {
                Log.d(TAG, "current file exists");
                if (currentFile.isFile()) {
                    deleteSingleFile(currentFile);
                }
                return;
            }

            File parentFile = currentFile.getParentFile();
            // Stops if a parent resolves to the same canonical path as its child, which would
            // otherwise repeat the same check.
            if (parentFile != null && TextUtils.equals(getCanonicalPathSafe(parentFile),
                    getCanonicalPathSafe(currentFile))) {
                Log.w(TAG, "parent file is the same as current");
                return;
            }

            currentFile = parentFile;
        }
    }

    /**
     * <br>
     * 递归删除文件目录下的所有文件及其子目录下所有文件
     *
     * @param dirPath 文件目录
     * @return 目录无法列出时返回false，目录最终被删除时返回删除结果，否则返回true
     */
    public static boolean deleteDirectoryContents(File dirPath) {
        // listFiles gives null for a missing or unreadable directory; that case returns false
        // without deleting the directory. An empty directory is deleted after the loop below.
        File[] files = dirPath.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file.isFile()) {
                try {
                    // A failure on one file is only logged, and the loop continues with the
                    // remaining entries.
                    if (!file.delete()) {
                        AppLog.logWarning(TAG, "Delete cache file failed");
                    }
                } catch (Exception e) {
                    AppLog.logWarning(TAG, "Delete cache file Exception");
                }
            } else if (file.isDirectory()) {
                // The result is ignored; an already empty subdirectory is removed too.
                deleteDirectoryContents(file); // 递规的方式删除文件夹
            } else {
                AppLog.logWarning(TAG, "not dealWith file");
            }
        }
        // Lists the directory again after the loop. It is removed only if nothing remains, so any
        // entry that could not be deleted keeps it and the method still returns true.
        File[] afterFile = dirPath.listFiles();
        if (afterFile != null && afterFile.length == 0) {
            return dirPath.delete();
        }
        return true;
    }

    /**
     * <br>
     * 删除文件或者文件夹
     *
     * @param filePath 文件路径
     * @return 参数为null返回false，否则返回true
     */
    public static boolean deleteFileOrDirectory(File filePath) {
        if (filePath == null) {
            return false;
        }
        if (filePath.isFile()) {
            try {
                if (!filePath.delete()) {
                    AppLog.logWarning(TAG, "Delete file failed");
                }
            } catch (Exception e) {
                AppLog.logWarning(TAG, "Delete file Exception");
            }
        } else if (filePath.isDirectory()) {
            // The result of deleteDirectoryContents is discarded, so true is returned even when
            // the directory remains.
            deleteDirectoryContents(filePath);
        } else {
            AppLog.logWarning(TAG, "not dealWith file");
        }
        return true;
    }

    /**
     * <br>
     * 删除单个文件：先以追加时间戳的名字重命名，再删除
     *
     * @param file 文件
     */
    public static boolean deleteSingleFile(File file) {
        try {
            // The new name is the canonical path with the current millisecond time appended, so
            // /a/b.txt becomes /a/b.txt followed by those digits.
            File toDelFile = new File(file.getCanonicalPath() + System.currentTimeMillis());
            boolean isSuccess = file.renameTo(toDelFile);
            // A failed rename returns false without trying to delete the original name. An
            // IOException from getCanonicalPath also ends in false.
            if (isSuccess) {
                return toDelFile.delete();
            }
        } catch (IOException e) {
            Log.w(TAG, "deleteSingleFile IOException");
        }

        return false;
    }

    /**
     * 判断文件路径是否安全
     *
     * @param filePath 文件路径
     * @return 文件路径是否安全
     */
    public static boolean isAllowedFilePath(String filePath) {
        try {
            // Either exception yields false. The UnsupportedEncodingException catch must come
            // first because it is a subclass of IOException.
            return PathSafety.isSafePath(filePath);
        } catch (UnsupportedEncodingException e) {
            AppLog.logDebug(TAG, "filePath action check error!");
        } catch (IOException e) {
            AppLog.logDebug(TAG, "filePath action check io error!");
        }

        return false;
    }

    /**
     * 获取path的规范化路径，出现异常则打印异常名
     *
     * @param file 目标文件
     * @return 获取path的规范化路径，异常情况下为空字符串
     */
    public static String getCanonicalPathSafe(File file) {
        // A null file gives null, while a resolution failure gives the empty string, so callers
        // must handle both.
        if (file == null) {
            return null;
        }

        String result = "";
        try {
            result = file.getCanonicalPath();
        } catch (IOException e) {
            Log.e(TAG, "get path error, " + e.getClass().getSimpleName());
        }

        return result;
    }

    /**
     * 判断外部传入的Uri地址是否符合规范<br>
     * 如果包含“..”字符串，判定为路径不安全<br>
     * uri必须以"file://"或者"content://"为开头<br>
     * uri不能指向私有目录
     *
     * @param context 上下文
     * @param uri     文件的uri
     * @return 是安全路径返回true
     */
    public static boolean isValidExternalUri(Context context, Uri uri) {
        if (context == null) {
            AppLog.logDebug(TAG, "context is null!");
            return false;
        }

        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            AppLog.logDebug(TAG, "isValidExternalPath uri is empty");
            return false;
        }

        String uriPath = uri.toString();
        if (!uriPath.startsWith("file://") && !uriPath.startsWith("content://")) {
            return false;
        }
        // Any ".." anywhere in the string rejects the URI, even inside a file name such as a..b.
        if (uriPath.contains("..")) {
            AppLog.logDebug(TAG, "uri is not valid");
            return false;
        }
        // Rejects URIs containing this package's private data directory paths for user 0, matched
        // as substrings anywhere in the URI.
        if (uriPath.contains("/data/data/" + context.getPackageName())
                || uriPath.contains("/data/user/0/" + context.getPackageName())
                || uriPath.contains("/data/user_de/0/" + context.getPackageName())) {
            AppLog.logDebug(TAG, "uri is not valid");
            return false;
        }
        if (uriPath.contains(context.getPackageName() + ".fileprovider")) {
            AppLog.logDebug(TAG, "uri is not valid");
            return false;
        }
        return true;
    }

    /**
     * 确保目录存在，如果没有则创建
     *
     * @param file 目录
     * @return 目录创建成功或参数为null返回<code>true</code>，否则返回<code>false</code>
     */
    public static boolean ensureDirectoryExists(File file) {
        if (file == null) {
            return true;
        }
        // mkdirs returns false both on failure and when the directory already exists, so
        // isDirectory separates the two cases.
        if (!file.mkdirs() && !file.isDirectory()) {
            // 可能因为路径上残留了一个文件而失败，尝试清理一次后重试
            deleteStalePath(file);
            // Only one cleanup and retry is attempted, and the retry's mkdirs result is returned.
            return file.mkdirs();
        }
        return true;
    }
}
