/*
 * Deletes files and directory trees, retries directory creation, and checks paths and URIs.
 * ensureDirectory first tries mkdirs. On failure it calls cleanUpFileChain, which walks up at most
 * ten levels to the first existing entry, removes it through deleteSingleFile if it is a regular
 * file, and then retries mkdirs once. deleteFileOrDir either deletes a file directly or hands a
 * directory to the recursive deleteDirectory. canonicalPathOf supplies the canonical paths the
 * walk compares. isSafeFilePath and isValidExternalUri are separate checks that keep no state.
 */
package com.huawei.alliance.base.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 一、文件删除与创建：
 * 1.deleteFileOrDir方法，删除文件或文件夹下的文件；
 * 2.cleanUpFileChain方法，可以限制删除文件循环的次数；
 * 3.ensureDirectory方法，创建目录，失败时清理路径链后重试；
 *
 * 二、支持判断外部路径和uri合法性:
 * isSafeFilePath方法，判断filepath是否包含非法字符；
 * isValidExternalUri方法，判断传入的外部路径是否符合规范，不能是私有目录uri;
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Upper bound on how many path levels cleanUpFileChain inspects: the starting path plus up to
     * nine ancestors.
     */
    private static final int LOOP_UPLIMIT = 10;

    /**
     * 检测文件路径，如果包括app的存储路径，则停止清理
     * LOOP_UPLIMIT 限定循环次数不超过
     * @param deFile File对象
     */
    public static void cleanUpFileChain(File deFile) {
        if (deFile != null) {
            File tempFile = deFile;
            // Walks from the given path toward the root. Example: for /x/a/b where /x/a is a
            // regular file, /x/a/b does not exist, so the loop moves to /x/a, finds it existing as
            // a file, deletes it and returns.
            for (int i = 0; i < LOOP_UPLIMIT && tempFile != null; i++) {
                String filePath = canonicalPathOf(tempFile);

                // 如果是我们存储相关的路径则停止清理
                if (StorePathUtil.isStorePath(filePath)) {
                    break;
                }

                // The first existing entry ends the walk: a regular file is deleted, while an
                // existing directory is left untouched.
                if (tempFile.exists()) {
                    Log.d(TAG, "current file exists");
                    if (tempFile.isFile()) {
                        deleteSingleFile(tempFile);
                    }
                    return;
                }

                File parent = tempFile.getParentFile();
                // Stops when the parent resolves to the same canonical path as the current entry,
                // so the walk does not repeat one path.
                if (parent != null && TextUtils.equals(canonicalPathOf(parent), canonicalPathOf(tempFile))) {
                    Log.w(TAG, "parent file is the same as current");
                    return;
                }
                tempFile = parent;
            }
        }
    }

    /**
     * 删除指定文件夹 File对象/文件/目录
     *
     * @param dirFile File
     * @return boolean
     */
    public static boolean deleteDirectory(File dirFile) {
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // An unlistable directory returns false and is not itself deleted.
        if (files == null) {
            return false;
        }

        // Recurses depth first and ignores the results of nested calls, so a failure deep in the
        // tree shows only as a non-empty directory at this level. dirFile must be non-null, since
        // listFiles is called on it directly.
        for (File file : files) {
            if (file.isFile()) {
                // 删除子文件
                try {
                    if (!file.delete()) {
                        AlianceAppLog.logWarning(TAG, "Delete cache file failed");
                    }
                } catch (Exception e) {
                    AlianceAppLog.logWarning(TAG, "Delete cache file Exception");
                }
            } else if (file.isDirectory()) {
                // 删除子目录
                deleteDirectory(file);
            } else {
                AlianceAppLog.logWarning(TAG, "not dealWith file");
            }
        }

        // 删除当前空目录
        File[] remainingFiles = dirFile.listFiles();
        // Lists again to see what the loop left behind. The directory is deleted, and that
        // delete's result returned, only when nothing remains; otherwise true comes back although
        // the directory stays.
        if (remainingFiles != null && remainingFiles.length == 0) {
            return dirFile.delete();
        }
        return true;
    }

    /**
     * 删除文件或文件夹 File对象/文件/目录
     *
     * @param dirFile File
     * @return boolean
     */
    public static boolean deleteFileOrDir(File dirFile) {
        if (dirFile == null) {
            return false;
        }

        if (dirFile.isFile()) {
            try {
                if (!dirFile.delete()) {
                    AlianceAppLog.logWarning(TAG, "Delete file failed");
                }
            } catch (Exception e) {
                AlianceAppLog.logWarning(TAG, "Delete file Exception");
            }
        } else if (dirFile.isDirectory()) {
            deleteDirectory(dirFile);
        } else {
            AlianceAppLog.logWarning(TAG, "not dealWith file");
        }
        // Returns true for every non-null argument whatever the delete outcome, so failure shows
        // only in the log.
        return true;
    }

    /**
     * delete file in one dir, file must exist.
     *
     * @param file file
     * @return boolean delete success
     */
    public static boolean deleteSingleFile(File file) {
        try {
            File to = new File(file.getCanonicalPath() + System.currentTimeMillis());
            if (file.renameTo(to)) {
                return to.delete();
            }
        } catch (IOException e) {
            Log.w(TAG, "deleteSingleFile IOException");
        }
        // False when getCanonicalPath throws or the rename fails; in the latter case the file
        // keeps its name.
        return false;
    }

    /**
     * Fully qualified because this class is also named FileUtil; an UnsupportedEncodingException
     * gives false.
     */
    public static boolean isSafeFilePath(String filepath) {
        try {
            return com.huawei.secure.android.common.util.FileUtil.a(filepath);
        } catch (UnsupportedEncodingException unsupportedEx) {
            AlianceAppLog.logDebug(TAG, "filePath action check error!");
        }
        return false;
    }

    /**
     * 判断路径上是否存在文件或目录
     * @param path 路径
     * @return 存在时为true
     */
    public static boolean isFileExist(String path) {
        // Null or empty paths give false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 获取canonical path，出错时返回空字符串
     * @param file File
     * @return String
     */
    public static String canonicalPathOf(File file) {
        // Null input returns null while an IOException returns the empty string, so the two
        // failures yield different values in comparisons such as cleanUpFileChain's parent check.
        if (file == null) {
            return null;
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException ioEx) {
            Log.e(TAG, "get path error, " + ioEx.getClass().getSimpleName());
        }
        return "";
    }

    /**
     * 校验当前传入的uri是否符合规范
     * @param context - 当前的上下文
     * @param uri - 需要检测的uri
     * @return false-不合法; true-合法
     */
    public static boolean isValidExternalUri(Context context, Uri uri) {
        if (context == null) {
            AlianceAppLog.logDebug(TAG, "context is null!");
            return false;
        }
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            AlianceAppLog.logDebug(TAG, "isValidExternalPath uri is empty");
            return false;
        }
        String uriPath = uri.toString();
        if (uriPath.startsWith("file://") || uriPath.startsWith("content://")) {
            // 包含".."
            if (uriPath.contains("..")) {
                AlianceAppLog.logDebug(TAG, "uri is not valid");
                return false;
            }
            // 是内部目录
            if (uriPath.contains("/data/data/" + context.getPackageName())
                || uriPath.contains("/data/user/0/" + context.getPackageName())
                || uriPath.contains("/data/user_de/0/" + context.getPackageName())) {
                // Rejects this package's private directories under /data/data, /data/user/0 and
                // /data/user_de/0; other user ids are not matched.
                AlianceAppLog.logDebug(TAG, "uri is not valid");
                return false;
            }
            // uri包含内部目录fileprovider
            if (uriPath.contains(context.getPackageName() + ".fileprovider")) {
                AlianceAppLog.logDebug(TAG, "uri is not valid");
                return false;
            }
            return true;
        }
        // 其他情况认为路径非法
        return false;
    }

    /**
     * 创建目录，失败时清理路径链后重试
     * @param ensurePath - 需要创建的路径
     * @return boolean
     */
    public static boolean ensureDirectory(File ensurePath) {
        // A null path counts as success.
        if (ensurePath == null) {
            return true;
        }

        if (ensurePath.mkdirs() || ensurePath.isDirectory()) {
            return true;
        }

        // mkdirs failed and the path is not a directory, so the nearest existing file on the chain
        // is cleared and creation tried exactly once more; that retry's result is final.
        cleanUpFileChain(ensurePath);
        return ensurePath.mkdirs();
    }
}
