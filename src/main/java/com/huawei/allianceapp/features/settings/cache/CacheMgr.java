/*
 * Combines the cache handlers for image files and web view files behind one manager. The
 * constructor registers a GlideCacheHandler and then a WebViewCacheHandler. getCacheSize adds up
 * their byte counts and turns the total into a megabyte string, and clearCache asks each handler,
 * in that same order, to delete its files.
 */
package com.huawei.allianceapp.features.settings.cache;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The type Cache mgr.
 */
public class CacheMgr implements ICacheMgr {
    public static final String TAG = CacheMgr.class.getSimpleName();

    public final Context context;

    public List<ICacheHandler> handlers = new ArrayList<>();

    /**
     * Instantiates a new Cache mgr.
     *
     * @param context the context
     */
    public CacheMgr(Context context) {
        this.context = context;
        handlers.add(new GlideCacheHandler(context));
        handlers.add(new WebViewCacheHandler(context));
    }

    @Override
    public String getCacheSize() {
        long size = 0;
        for (ICacheHandler handler : handlers) {
            size += handler.getCacheSize();
        }
        return formatSize(size);
    }

    /**
     * Format size string.
     *
     * @param size the size
     * @return the string
     */
    public final String formatSize(final long size) {
        // Integer division truncates twice, first from bytes to kilobytes and then from kilobytes
        // to whole megabytes. For 1,572,864 bytes, tmpSize is 1536 and intSize is 1, and the
        // leftover 512 KB gives decimalSize 50, so the result is "1.50M".
        long tmpSize = size / 1024L;
        int intSize = (int) (tmpSize / 1024L);
        // remainder in hundredths of a megabyte
        int decimalSize = (int) (tmpSize % 1024L * 100L / 1024L);
        NumberFormat format = NumberFormat.getNumberInstance();

        format.setMaximumIntegerDigits(2);

        // Leftover hundredths lie between 0 and 99, so two digits always fit. A value of 5 is
        // padded to "05", giving "1.05M" instead of "1.5M".
        format.setMinimumIntegerDigits(2);

        return intSize + "." + format.format(decimalSize) + "M";
    }

    @Override
    public void clearCache() {
        for (ICacheHandler handler : handlers) {
            // A failed handler is only logged, and the loop still goes on to the rest.
            if (!handler.clearCache()) {
                AlianceAppLog.error(TAG, "clearCache failed in " + handler.getName());
            }
        }
    }
}
