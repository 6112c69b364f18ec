/*
 * Measures and deletes the "webview_allianceweb" folder inside the app's internal cache directory,
 * using the base class helpers for a recursive size sum and a recursive delete.
 */
package com.huawei.allianceapp.features.settings.cache;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.io.File;
import java.io.IOException;

/**
 * The type Web view cache handler.
 */
public class WebViewCacheHandler extends BaseCacheHandler {
    public static final String TAG = WebViewCacheHandler.class.getSimpleName();

    public final String cacheDirName = "webview_allianceweb";

    /**
     * Instantiates a new Web view cache handler.
     *
     * @param context the context
     */
    public WebViewCacheHandler(Context context) {
        super(context);
    }

    @Override
    public long getCacheSize() {
        long size = 0;
        try {
            // Only the internal cache directory is looked at, and no external location is checked
            // for this folder.
            File sdCacheFile = new File(getContext().getCacheDir().getCanonicalPath()
                    + File.separator
                    + cacheDirName);
            size += getDirectorySize(sdCacheFile);
        } catch (IOException e) {
            // The size stays 0 when the canonical path cannot be resolved.
            AlianceAppLog.error(TAG, "getCacheSize failed.");
        }
        AlianceAppLog.info(TAG, "getCacheSize:" + size);

        return size;
    }

    @Override
    public boolean clearCache() {
        // Stays false if resolving the canonical path throws. A missing folder still counts as
        // cleared, because deletePath returns true for it.
        boolean isSuccessful = false;
        try {
            isSuccessful = deletePath(getContext().getCacheDir().getCanonicalPath()
                    + File.separator
                    + cacheDirName);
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
