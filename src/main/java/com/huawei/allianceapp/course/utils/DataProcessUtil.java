/*
 * Turns a pair of UTC timestamp strings into a month-and-day label and an hours-and-minutes range.
 * When either string is null or cannot be parsed, it falls back to returning the raw strings.
 */
package com.huawei.allianceapp.course.utils;

import android.util.Pair;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DataProcessUtil {
    /**
     *Format time
     * @param begTime Start time
     * @param endTime End time
     * @return Pair<first, second> <xx month and day> <time range>
     */
    public static Pair<String,String> formatTimeRange(String begTime, String endTime) {
        // If either input is null, the inputs come back unchanged, so callers must handle a Pair
        // that holds raw or null strings.
        if (endTime == null || begTime == null) return new Pair<>(begTime, endTime);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            // Input is read as UTC, but the two output formats use the device's default time zone,
            // so the displayed times are converted to local time.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat MonAndDay = new SimpleDateFormat("M月d日", Locale.ROOT);
            SimpleDateFormat spaceFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);
            Date endDate = dateFormat.parse(endTime);
            Date beginDate = dateFormat.parse(begTime);
            if (endDate == null || beginDate == null) return new Pair<>(begTime, endTime);
            // Only the begin time feeds the day label. For example, on a device set to UTC, a
            // begin at 09:30:00 and an end at 11:00:00 give a second value of "09:30~11:00".
            return new Pair<>(MonAndDay.format(beginDate), spaceFormat.format(beginDate) + "~" + spaceFormat.format(endDate));
        } catch (ParseException e) {
            AlianceAppLog.logDebug("DataProcessUtil", "timeSpaceFormat formatting the time error");
            return new Pair<>(begTime, endTime);
        }
    }
}
