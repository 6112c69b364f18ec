package com.huawei.hms.hem.scanner.utils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date converting tool.
 *
 */
public class DateUtil {
    /**
     * Transform timestamp to device's local string date in the format "yyyy-MM-dd HH:mm".
     */
    @NonNull
    public static String parseTimestampToLocalString(long timestamp) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; it
        // uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(timestamp);
    }
}
