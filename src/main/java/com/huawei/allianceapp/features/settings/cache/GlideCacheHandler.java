/*
 * Measures and deletes the "images" folder inside the app's internal cache directory. When
 * external storage is mounted, it does the same for that folder in the external cache directory.
 * Each path is built from the canonical cache path, and the recursive size and delete helpers of
 * the base class do the work.
 */
package com.huawei.allianceapp.features.settings.cache;

import android.content.Context;
import android.os.Environment;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.io.File;
import java.io.IOException;

/**
 * The type Glide cache handler.
 */
public class GlideCacheHandler extends BaseCacheHandler {
    public static final String TAG = GlideCacheHandler.class.getSimpleName();

    public final String cacheDirName = "images";

    /**
     * Instantiates a new Glide cache handler.
     *
     * @param context the context
     */
    public GlideCacheHandler(Context context) {
        super(context);
    }

    @Override
    public long getCacheSize() {
        long size = 0;
        try {
            // A null cache directory is skipped, so that location adds nothing to the total.
            if (getContext().getCacheDir() != null) {
                //images in cache.
                File cacheFile = new File(getContext().getCacheDir()
                        .getCanonicalPath() + File.separator + cacheDirName);
                size += getDirectorySize(cacheFile);
            }

            if (getContext().getExternalCacheDir() != null && Environment
                    .getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED)) {
                //images in external cache.
                File sdCacheFile = new File(getContext().getExternalCacheDir()
                        .getCanonicalPath() + File.separator + cacheDirName);
                size += getDirectorySize(sdCacheFile);
            }
        } catch (IOException e) {
            // An IOException from resolving a path ends the sum early, and the bytes counted
            // before it are still returned.
            AlianceAppLog.error(TAG, "getCacheSize failed.");
        }

        AlianceAppLog.info(TAG, "getCacheSize:" + size);

        return size;
    }

    @Override
    public boolean clearCache() {
        // True only if every deletion tried succeeded. When external storage is mounted, its result
        // is combined with the internal one.
        boolean isSuccessful = false;
        try {
            // deletePath reports success for a folder that does not exist, so an absent image
            // folder counts as cleared.
            if (getContext().getCacheDir() != null) {
                // Image in cache.
                isSuccessful = deletePath(getContext().getCacheDir()
                        .getCanonicalPath() + File.separator + cacheDirName);
            }

            if (getContext().getExternalCacheDir() != null) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Image in external cache.
                    boolean isExternalDeleted = deletePath(getContext().getExternalCacheDir()
                            .getCanonicalPath() + File.separator + cacheDirName);
                    // When there is no internal cache directory, isSuccessful is still false at
                    // this point. The null check lets the external deletion decide the result on
                    // its own in that case, instead of always failing.
                    isSuccessful = isExternalDeleted && (isSuccessful || getContext().getCacheDir() == null);
                }
            }

        } catch (IOException e) {
            AlianceAppLog.error(TAG, "clearCache failed.");
        }

        return isSuccessful;
    }

    @Override
    public String getName() {
        return TAG;
    }
}
