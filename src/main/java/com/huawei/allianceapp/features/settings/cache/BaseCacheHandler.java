package com.huawei.allianceapp.features.settings.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * The type Base cache handler.
 */
public abstract class BaseCacheHandler implements ICacheHandler {
    public final Context context;

    /**
     * Instantiates a new Base cache handler.
     *
     * @param context the context
     */
    public BaseCacheHandler(Context context) {
        this.context = context;
    }

    /**
     * Delete recursively, delete all subfile and directory
     *
     * @param file the file
     * @return boolean boolean
     */
    public boolean deleteRecursively(@NonNull final File file) {
        // A missing path counts as already deleted.
        if (!file.exists()) {
            return true;
        }

        if (file.isDirectory()) {
            String[] childFileList = file.list();
            // A null listing returns true without deleting the directory itself.
            if (childFileList == null) {
                return true;
            }
            for (String childFileName : childFileList) {
                File childFile = new File(file, childFileName);
                // Stops at the first failure. Siblings deleted before it stay deleted, so false
                // can mean a partial deletion.
                if (!deleteRecursively(childFile)) {
                    return false;
                }
            }
        }
        // Runs after the children are gone, because File.delete fails on a non-empty directory.
        return file.delete();
    }

    /**
     * delete path
     *
     * @param filePath the file path
     * @return boolean boolean
     */
    public boolean deletePath(String filePath) {
        return deleteRecursively(new File(filePath));
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Get the directory size information in a directory
     *
     * @param dir the dir
     * @return long size
     */
    public long getDirectorySize(@NonNull File dir) {
        if (!dir.exists()) {
            return 0;
        }
        long size = 0;
        File[] files = dir.listFiles();
        // An unreadable directory counts as zero bytes.
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                size += getDirectorySize(file);
            } else {
                size += file.length();
            }
        }
        return size;
    }
}
