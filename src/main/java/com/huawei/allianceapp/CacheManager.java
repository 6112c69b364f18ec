/*
 * Sums the byte sizes reported by an image-cache task and a web-cache task into a megabyte string,
 * and clears each task in turn, logging the name of any task whose clear fails without stopping
 * the rest.
 */
package com.huawei.allianceapp;

import android.content.Context;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CacheManager implements CacheCleaner {

    public static final String TAG = "so";

    public final Context context;

    public List<CacheTask> cleaners = new ArrayList<>();

    public CacheManager(Context context) {
        this.context = context;

        cleaners.add(new ImageCacheTask(context));

        cleaners.add(new WebCacheTask(context));
    }

    @Override
    public String getCacheSize() {
        long size = 0;
        for (CacheTask cleaner : cleaners) {
            size += cleaner.getSize();
        }
        return formatSize(size);
    }

    @Override
    public void clearCache() {
        for (CacheTask cleaner : cleaners) {
            if (!cleaner.clear()) {
                Logger.logDebug(TAG, "clearCache failed in " + cleaner.getName());
            }
        }
    }

    public final String formatSize(long size) {
        // Digits are truncated, not rounded: 5,767,168 bytes gives kb = 5632, mb = 5 and remain =
        // 512 * 100 / 1024 = 50, so "5.50M".
        long kb = size / 1024;
        int mb = (int) (kb / 1024);
        // hundredths of a megabyte
        int remain = (int) (kb % 1024 * 100 / 1024);

        NumberFormat formatter = NumberFormat.getNumberInstance();
        // Two fixed integer digits pad a small remain with a zero: 1075 KB gives remain 4, printed
        // "1.04M". Remain never exceeds 99, so two digits suffice.
        formatter.setMaximumIntegerDigits(2);
        formatter.setMinimumIntegerDigits(2);
        return mb + "." + formatter.format(remain) + "M";
    }
}
