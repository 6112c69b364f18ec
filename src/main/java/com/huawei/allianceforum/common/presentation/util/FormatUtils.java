/*
 * Formats server values for display. Timestamps in compact UTC form (year, month, day, hour,
 * minute, second, with no separators) become a date or a date-time in the device time zone,
 * wrapped in Optional, so bad or null input gives empty. Counts can also be formatted with
 * thousands separators, or shortened to K or M.
 */
package com.huawei.allianceforum.common.presentation.util;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;

/**
 * 格式化工具
 */
public class FormatUtils {

    /**
     * 格式化时间
     *
     * @param format format
     * @return time
     */
    public static Optional<String> formatDayString(String format) {
        // Empty when parsing fails, otherwise the date only, formatted in the default time zone.
        return parseUtcDate(format).map(FormatUtils::toDayString);
    }

    /**
     * formatDateTimeString
     *
     * @param format format
     * @return date
     */
    public static Optional<String> formatDateTimeString(String format) {
        return parseUtcDate(format).map(FormatUtils::toDateTimeString);
    }

    public static String formatNumberWithComma(long number) {
        // Groups digits by thousands, so 1234567 becomes "1,234,567". The separator follows the
        // default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(number);
    }

    /**
     * 格式化数字
     * 大于等于100万，显示x.xM, 即每1000000显示为M
     * 大于等于1000，显示x.xK, 即每1000显示为K
     * 小于1000 直接显示数字
     * @param number number
     * @return num string
     */
    public static String formatCompactNumber(int number) {
        // The ".0" pattern keeps one decimal, and FLOOR never rounds up: 1560000 gives "1.5M",
        // 1000 gives "1.0K", 999999 gives "999.9K".
        DecimalFormat df = new DecimalFormat(".0");
        df.setRoundingMode(RoundingMode.FLOOR);
        // A LinkedHashMap keeps insertion order, so the million entry is tested before the
        // thousand entry; otherwise 2000000 could show as "2000.0K".
        Map<Integer, String> powersMap = new LinkedHashMap<>();
        powersMap.put(1000000, "M");
        powersMap.put(1000, "K");
        for (Map.Entry<Integer, String> entry : powersMap.entrySet()) {
            if (number >= entry.getKey()) {
                return (df.format(number / (entry.getKey() * 1.0)) + (entry.getValue()));
            }
        }
        // 当number小于一千时直接显示数字
        return String.valueOf(number);
    }

    /**
     * 格式化时间
     *
     * @param dateString dateString
     * @return Optional<Date>
     */
    public static Optional<Date> parseUtcDate(String dateString) {
        if (dateString == null) {
            return Optional.empty();
        }
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            // The input is read as a UTC wall-clock time.
            date = utcFormat.parse(dateString);
        } catch (ParseException e) {
            AllianceAppForumLog.logDebug("dateTime format is not correct.");
            return Optional.empty();
        }
        if (date == null) {
            return Optional.empty();
        }
        // The instant is written out as local wall-clock text, then parsed back in the same zone,
        // which yields the same instant again.
        utcFormat.setTimeZone(TimeZone.getDefault());
        long timestamp = date.getTime();
        String localTime = utcFormat.format(timestamp);
        try {
            date = utcFormat.parse(localTime);
        } catch (ParseException e) {
            AllianceAppForumLog.logDebug("dateTime format is not correct.");
            return Optional.empty();
        }
        return Optional.ofNullable(date);
    }

    /**
     * toDayString
     *
     * @param date date
     * @return String
     */
    public static String toDayString(Date date) {
        // No time zone is set, so the day is the one in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return format.format(date);
    }

    /**
     * toDateTimeString
     *
     * @param date date
     * @return String
     */
    public static String toDateTimeString(Date date) {
        // Uses 24-hour time in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return format.format(date);
    }
}
