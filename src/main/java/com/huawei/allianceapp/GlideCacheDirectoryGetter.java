/*
 * Gives Glide's disk cache an "images" folder under the external cache directory when external
 * storage is mounted or not removable, otherwise under the internal cache directory. initCacheDir
 * must run before Glide asks, or getCacheDirectory returns null.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.huawei.alliance.base.log.AlianceAppLog;

import java.io.File;
import java.io.IOException;

/**
 * GlideCacheDirectoryGetter
 *
 */
class GlideCacheDirectoryGetter implements DiskLruCacheFactory.CacheDirectoryGetter {
    public File cacheDir = null;

    public GlideCacheDirectoryGetter() {
    }

    public void initCacheDir(Context context) {
        try {
            File cache = null;
            // "mounted" is the value of Environment.MEDIA_MOUNTED.
            if ("mounted".equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
                cache = context.getExternalCacheDir();
            }
            // getExternalCacheDir may return null, so the internal cache directory is the
            // fallback.
            if (cache == null) {
                cache = context.getCacheDir();
            }
            if (cache != null && !TextUtils.isEmpty(cache.getCanonicalPath())) {
                cacheDir = new File(cache.getCanonicalPath() + File.separator + "images");
            }
        } catch (IOException e) {
            // cacheDir keeps its earlier value when resolving the canonical path fails.
            AlianceAppLog.logDebug("AllianceGlideModule", "initCacheDir IOException");
        }
    }

    @Override
    public File getCacheDirectory() {
        AlianceAppLog.logError("AllianceGlideModule", "getCacheDirectory");
        return cacheDir;
    }
}
