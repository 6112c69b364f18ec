/*
 * Static helpers that build, parse and convert date strings with SimpleDateFormat, plus simple day
 * arithmetic on Date and millisecond values. Every method that formats or parses creates its own
 * formatter, so no formatter instance is shared. Some helpers fix the English locale while others
 * use the device default. Failures are reported differently per method: null, an empty string, the
 * pattern itself, or a thrown ParseException.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting helpers and conversions between different patterns.
 */
public abstract class DateFormatUtils {
    public static final String TAG = "g84";

    /**
     * Goes through getSafeDateFormat, so month and day names follow the English locale when it can
     * be used.
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat dateFormat = getSafeDateFormat(format);
        return dateFormat.format(date);
    }

    /**
     * Parses with the device's default locale and time zone; unparseable text is logged and yields
     * null instead of throwing.
     */
    public static Date parseDate(String time, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            return df.parse(time);
        } catch (ParseException e) {
            Logger.logDebug(TAG, "convertStringToDate ParseException");
        }

        return null;
    }

    /**
     * just utcToLocal , throw not exception but return ""
     *
     * @param srcTime source utc time
     * @param srcPattern format
     * @param destPattern destPattern
     * @return dest time
     */
    public static String utcToLocalSafe(String srcTime, String srcPattern, String destPattern) {
        // Starts as an empty string, so a null or unparseable source time returns "" instead of an
        // exception.
        String result = "";
        try {
            result = utcToLocal(srcTime, srcPattern, destPattern);
        } catch (ParseException e) {
            // return ""
        }
        return result;
    }

    /**
     * utc to loc
     *
     * @param srcTime source utc time
     * @param srcPattern src format
     * @param destPattern dest format
     * @return dest time
     * @throws ParseException parseException
     */
    public static String utcToLocal(String srcTime, String srcPattern, String destPattern)
            throws ParseException {
        // A null source is reported as ParseException, the same checked type thrown for
        // unparseable text.
        if (srcTime == null) {
            throw new ParseException("utcTime is null", 0);
        }
        try {
            // Parses the text as UTC and formats the same instant in the device's default zone;
            // e.g. 12:00 UTC shows as 20:00 when the default zone is UTC+8.
            DateFormat utcDf = new SimpleDateFormat(srcPattern);
            utcDf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date utcDate = utcDf.parse(srcTime);
            SimpleDateFormat dataFmt = new SimpleDateFormat(destPattern);
            dataFmt.setTimeZone(TimeZone.getDefault());
            return dataFmt.format(utcDate.getTime());
        } catch (IllegalArgumentException e) {
            throw new ParseException("utcTime is null", 0);
        }
    }

    public static String formatDateOrNull(Date date, String format) {
        // The formatter is built before the null check, so an invalid pattern throws even when
        // date is null.
        DateFormat df = getDateFormat(format);

        if (date == null) {
            return null;
        }
        return df.format(date);
    }

    /**
     * Divides the millisecond gap by 86,400,000, truncating toward zero. It then moves bdate back
     * by that count plus one day, and adds one more day if the moved date has smdate's day of
     * month. E.g. 47 hours apart first gives 1; moving back two days lands one hour before smdate,
     * on its day when smdate is past its first hour, so the result is 2. Exactly 48 hours gives 2,
     * the shifted date falls on the previous day, and the result stays 2.
     */
    public static int daysBetween(Date smdate, Date bdate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(bdate);
        long time1 = cal.getTime().getTime();
        long time2 = cal1.getTime().getTime();
        int between_days = (int) ((time2 - time1) / (1000 * 3600 * 24));
        cal1.add(Calendar.DAY_OF_MONTH, -between_days - 1);
        if (cal.get(Calendar.DAY_OF_MONTH) == cal1.get(Calendar.DAY_OF_MONTH)) {
            between_days = between_days + 1;
        }
        return between_days;
    }

    public static int diffInDays(Date date, Date subDate) {
        return daysBetween(date, subDate);
    }

    /**
     * Always uses the English locale and default time zone; unlike getSafeDateFormat there is no
     * fallback.
     */
    public static SimpleDateFormat getDateFormat(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH);
    }

    public static Date parseDateTime(String dateValue) {
        // Null or empty input returns null without parsing; parsing uses the default time zone,
        // and any ParseException yields null.
        if (TextUtils.isEmpty(dateValue)) {
            return null;
        }

        SimpleDateFormat formatter = getDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return formatter.parse(dateValue);
        } catch (ParseException e) {
            Logger.logDebug(TAG, "getDateTime ParseException");
        }

        return null;
    }

    /**
     * minusDays
     *
     * @param date date
     * @param day day
     * @return date
     */
    public static Date minusDays(Date date, int day) {
        // Calendar.add rolls months and years over as needed; a negative day moves the date
        // forward.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        return calendar.getTime();
    }

    public static SimpleDateFormat getSafeDateFormat(String format) {
        SimpleDateFormat df;
        // Any failure with the English locale falls back to the default locale; a pattern rejected
        // by both constructors propagates the second exception.
        try {
            df = new SimpleDateFormat(format, Locale.ENGLISH);
        } catch (Throwable t) {
            df = new SimpleDateFormat(format);
        }
        return df;
    }

    /**
     * yyyyMMdd to yyyy-MM-dd
     *
     * @param source sourceTime
     * @return yyyy-MM-dd
     */
    public static String formatDateWithDashes(String source) {
        // Keeps only the first eight characters and returns "" for null, empty or shorter input.
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (source.length() >= 8) {
            source = source.substring(0, 8);
        } else {
            return "";
        }

        // The second dash goes at index 7, not 6, because the first insert shifts later characters
        // right; "abcdefgh" becomes "abcd-ef-gh".
        StringBuffer renewStr = new StringBuffer(source);
        StringBuffer insert1 = renewStr.insert(4, "-");
        return insert1.insert(7, "-").toString();
    }

    /**
     * yyyy.MM
     *
     * @param date date
     * @return yyyy.MM
     */
    public static String formatYearMonthDots(Date date) {
        return getSafeDateFormat("yyyy.MM").format(date);
    }

    /**
     * yyyyMM
     *
     * @param date date
     * @return yyyyMM
     */
    public static String formatYearMonthCompact(Date date) {
        return getSafeDateFormat("yyyyMM").format(date);
    }

    /**
     * getUtcTimeStr
     *
     * @param formatUtc formatUtc
     * @return utcStr
     */
    public static String getUtcTime(String formatUtc) {
        // The argument is a pattern, not a time: the current instant is formatted in UTC with it,
        // and a null or invalid pattern returns the pattern string itself.
        String utcTimeStr = formatUtc;
        try {
            SimpleDateFormat sdf = getSafeDateFormat(formatUtc);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = new Date();
            utcTimeStr = sdf.format(date.getTime());
        } catch (NullPointerException | IllegalArgumentException npe) {
            Logger.logInfo(TAG, "getUtcTimeStr error");
        }
        return utcTimeStr;
    }

    /**
     * at least one day
     *
     * @param time1 time1
     * @param time2 time2
     * @return true if at least one day
     */
    public static boolean isAtLeastOneDay(long time1, long time2) {
        // The (long) cast makes the product long arithmetic; the check is inclusive at exactly
        // 86,400,000 ms, and time2 earlier than time1 gives false.
        return time2 - time1 >= (long) 3600 * 1000 * 24;
    }

    /**
     * utc to Date
     *
     * @param utcStr utcStr
     * @param pattern pattern
     * @return date
     * @throws ParseException if parse failed
     */
    public static Date utcStringToDate(String utcStr, String pattern) throws ParseException {
        // Logs the raw input, then parses in UTC with the default locale; a null string becomes
        // ParseException before reaching the parser.
        if (utcStr == null) {
            throw new ParseException("utcTime is null", 0);
        }
        Logger.logInfo(TAG, "utcStr2Date " + utcStr);
        DateFormat utcDf = new SimpleDateFormat(pattern);
        utcDf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcDf.parse(utcStr);
    }
}
