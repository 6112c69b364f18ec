package com.huawei.alliance.base.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间相关工具集.
 */
public abstract class TimeUtil {
    public static final String TAG = "TimeUtil";

    /**
     * 日期格式化（过程中会优先使用Locale.ENGLISH）.
     *
     * @param date         日期
     * @param datePattern 转换后的日期样式
     * @return 日期字符串
     */
    public static String formatDate(Date date, String datePattern) {
        // Uses a fresh English-locale formatter per call, so month and day names are not localized
        // and no formatter is shared between threads. Null date throws.
        SimpleDateFormat sdf = createDateFormat(datePattern);
        return sdf.format(date);
    }

    /**
     * 解析日期.
     *
     * @param dateStr 日期字符串
     * @param pattern 日期格式
     * @return 日期对象
     */
    public static Date parseDate(String dateStr, String pattern) {
        // Uses the default locale and lenient parsing, so out-of-range fields roll over instead of
        // failing. Only ParseException maps to null; an invalid pattern still throws.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(dateStr);
        } catch (ParseException e) {
            AlianceAppLog.logDebug(TAG, "convertStringToDate ParseException");
            return null;
        }
    }

    /**
     * utc 安全转换，返回""表示非法情况.
     *
     * @param utcTime    utcstr
     * @param utcPattern utcpatten
     * @param newPattern newpatten
     * @return 转换后的字符串
     */
    public static String convertUtcSafe(String utcTime, String utcPattern, String newPattern) {
        // Every failure, null input included, yields "".
        String timeStr = "";
        try {
            timeStr = convertUtcToLocal(utcTime, utcPattern, newPattern);
        } catch (ParseException e) {
            // 非法情况做忽略处理，返回""
        }
        return timeStr;
    }

    /**
     * 按新格式重排时间字符串（同一时区），返回""表示非法情况.
     *
     * @param time       时间字符串
     * @param pattern    原格式
     * @param newPattern 新格式
     * @return 转换后的字符串
     */
    public static String convertFormat(String time, String pattern, String newPattern) {
        Date date = parseDate(time, pattern);
        return date == null ? "" : formatDate(date, newPattern);
    }

    /**
     * 将UTC时间转化为当地时区时间
     *
     * @param utcTime    utcstr
     * @param utcPattern utcpatten
     * @param newPattern newpatten
     * @return 转换后的字符串
     * @throws ParseException 日期格式化异常
     */
    public static String convertUtcToLocal(String utcTime, String utcPattern, String newPattern)
            throws ParseException {
        if (utcTime == null) {
            // Null is reported as ParseException so callers handle a single exception type.
            throw new ParseException("utcTime is null", 0);
        }
        Date utcDate;
        try {
            // Parses in UTC and formats in the device zone; "10:00" UTC prints "18:00" in a UTC+8
            // zone. Invalid patterns are rethrown as ParseException.
            SimpleDateFormat utcFormatter = new SimpleDateFormat(utcPattern);
            utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            utcDate = utcFormatter.parse(utcTime);
            SimpleDateFormat localFormatter = new SimpleDateFormat(newPattern);
            localFormatter.setTimeZone(TimeZone.getDefault());
            return localFormatter.format(utcDate.getTime());
        } catch (IllegalArgumentException e) {
            throw new ParseException("utcTime is null", 0);
        }
    }

    /**
     * 格式化日期对象，日期为空时返回null.
     *
     * @param date    Date
     * @param pattern 格式
     * @return String
     */
    public static String formatDateOrNull(Date date, String pattern) {
        // The formatter is built before the null check, so an invalid pattern throws even when
        // date is null.
        SimpleDateFormat sdf = createEnglishFormat(pattern);
        if (date == null) {
            return null;
        } else {
            return sdf.format(date);
        }
    }

    /**
     * 计算两个日期相差的天数
     *
     * @param date1 yyyy MM dd HH mm ss
     * @param date2 yyyy MM dd HH mm ss
     * @return 相差的天数
     */
    public static int daysBetweenDates(Date date1, Date date2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        long time1 = cal.getTime().getTime();
        long time2 = cal2.getTime().getTime();

        // 1000 * 3600 * 24 = 86,400,000 ms fits in an int. The division truncates partial days.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        // Corrects the truncated count by calendar day. Day 1 10:00 to day 3 09:00 is 47 h, giving
        // 1. Moving back 2 days lands on day 1, which matches date1's day of month, so the result
        // is 2.
        cal2.add(Calendar.DAY_OF_MONTH, -(int) between_days - 1);

        if (cal.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)) {
            return (int) between_days + 1;
        }
        return (int) between_days;
    }

    /**
     * 计算两个日期相差的天数.
     *
     * @param date1 date1
     * @param date2 date2
     * @return 天数
     */
    public static int getDaysBetween(Date date1, Date date2) {
        return daysBetweenDates(date1, date2);
    }

    /**
     * 获取当前日期与时间.
     *
     * @return String [yyyy-MM-dd HH:mm:ss]
     */
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDateTime() {
        // Formats in the device's default time zone.
        String timePattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = createDateFormat(timePattern);
        Date resultdate = new Date(System.currentTimeMillis());
        return sdf.format(resultdate);
    }

    /**
     * 创建使用Locale.ENGLISH的日期格式.
     *
     * @param datePattern 日期格式
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat createEnglishFormat(String datePattern) {
        return new SimpleDateFormat(datePattern, Locale.ENGLISH);
    }

    /**
     * 日期时间解析.
     *
     * @param dateStr 日期字符串
     * @return 日期对象
     */
    public static Date parseDateTime(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }

        try {
            return createEnglishFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
        } catch (ParseException e) {
            AlianceAppLog.logDebug(TAG, "getDateTime ParseException");
            return null;
        }
    }

    /**
     * 日期相减.
     *
     * @param date 日期
     * @param days 天数
     * @return 日期
     */
    public static Date subtractDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -days);
        return calendar.getTime();
    }

    /**
     * createDateFormat
     *
     * @param pattern pattern
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat createDateFormat(String pattern) {
        try {
            // The fallback uses the default locale; an invalid pattern throws from it too.
            return new SimpleDateFormat(pattern, Locale.ENGLISH);
        } catch (Throwable throwable) {
            return new SimpleDateFormat(pattern);
        }
    }

    /**
     * 生成“yyyy-mm-dd”样式时间数据.
     *
     * @param date 日期
     * @return 新的日期格式
     */
    public static String formatCompactDate(String date) {
        String oldStr = "";
        String tempStr = "";
        // Needs at least 8 characters; only the first 8 are used and they are not checked to be
        // digits.
        if (TextUtils.isEmpty(date) || date.length() < 8) {
            return "";
        }
        oldStr = date.substring(0, 8);
        StringBuffer sbNew = new StringBuffer(oldStr);
        // The second index is 7 because the first insert shifts the text: "12345678" gives
        // "1234-56-78".
        sbNew.insert(4, "-");
        sbNew.insert(7, "-");
        tempStr = sbNew.toString();
        return tempStr;
    }

    /**
     * 年 月.
     *
     * @param datetime 日期
     * @return 字串
     */
    public static String formatYearMonthDot(Date datetime) {
        SimpleDateFormat formatter = createDateFormat("yyyy.MM");
        return formatter.format(datetime);
    }

    /**
     * 年月.
     *
     * @param datetime 日期
     * @return 字串
     */
    public static String formatYearMonthCompact(Date datetime) {
        SimpleDateFormat formatter = createDateFormat("yyyyMM");
        return formatter.format(datetime);
    }

    /**
     * 获取utc当前时间.
     *
     * @param utcPattern utcpatten
     * @return 按utcPattern格式化的当前UTC时间
     */
    public static String currentUtcTime(String utcPattern) {
        try {
            SimpleDateFormat formatter = createDateFormat(utcPattern);
            TimeZone utcZone = TimeZone.getTimeZone("UTC");
            formatter.setTimeZone(utcZone);
            // 获取GMT标准时间
            Date currentTime = new Date();
            return formatter.format(currentTime.getTime());
        } catch (NullPointerException | IllegalArgumentException e) {
            AlianceAppLog.logError(TAG, "getUtcTimeStr error");
            // On failure the pattern itself is returned, not "".
            return utcPattern;
        }
    }

    /**
     * 是否大一天.
     *
     * @param dateStart 发
     * @param dateEnd   收
     * @return 大于等于一天返回true
     */
    public static boolean isOneDayOrMore(long dateStart, long dateEnd) {
        long diff = dateEnd - dateStart;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. A negative difference is false.
        return diff >= (24 * 60 * 60 * 1000);
    }

    /**
     * Whether two epoch millis fall on the same calendar day in the local time zone.
     *
     * @param time1 first time
     * @param time2 second time
     * @return true on the same day
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(time1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(time2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
            && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 将UTC时间字符串转换成标准时间对象
     *
     * @param dateStr utc格式时间字符串
     * @param utcPattern utc格式
     * @return 日期对象
     * @throws ParseException 日期格式化异常
     */
    public static Date parseUtcDate(String dateStr, String utcPattern)
            throws ParseException {
        if (dateStr == null) {
            throw new ParseException("utcTime is null", 0);
        }

        AlianceAppLog.logError(TAG, "utcStr2Date " + dateStr);
        // Uses the default locale. The raw input is logged before parsing.
        SimpleDateFormat utcFormatter = new SimpleDateFormat(utcPattern);
        utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormatter.parse(dateStr);
    }
}
