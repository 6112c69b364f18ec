/*
 * Formats counts and turns compact UTC timestamps into display strings. parseDateTime reads
 * yyyyMMddHHmmss text as UTC and gives an empty Optional for null or unparsable input.
 * toDateString and toDateTimeString chain it with formatDate or formatDateTime, which format in
 * the default zone. formatCount groups digits, and abbreviateCount shortens large counts with K or
 * M.
 */
package com.huawei.allianceapp;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;

public class Optionals {
    public static Optional<String> toDateString(String dateText) {
        // An empty parse result stays empty, because map runs formatDate only when a Date is
        // present.
        return parseDateTime(dateText).map(date -> formatDate(date));
    }

    public static Optional<String> toDateTimeString(String dateText) {
        return parseDateTime(dateText).map(date -> formatDateTime(date));
    }

    public static String formatCount(long count) {
        // Groups digits in threes with the default locale's separator, e.g. 1234567 gives
        // 1,234,567 in an English locale.
        return new DecimalFormat("#,###").format(count);
    }

    public static String abbreviateCount(int i) {
        DecimalFormat decimalFormat = new DecimalFormat(".0");
        // FLOOR truncates rather than rounds, so 1999 becomes 1.9K, not 2.0K.
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        // Insertion order is kept, so millions are tested before thousands. Otherwise 2000000
        // would come out as 2000.0K.
        Map map = new LinkedHashMap();
        map.put(1000000, "M");
        map.put(1000, "K");
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (i >= ((Integer) entry.getKey()).intValue()) {
                // Divides by the threshold as a double and keeps one decimal, e.g. 1500 gives 1.5
                // and then 1.5K, and 1234567 floors to 1.2M.
                return decimalFormat.format(i / (((Integer) entry.getKey()).intValue() * 1.0d)) + ((String) entry.getValue());
            }
        }
        // Counts below 1000, including zero and negatives, are returned as plain digits.
        return String.valueOf(i);
    }

    public static Optional<Date> parseDateTime(String dateText) {
        if (dateText == null) {
            return Optional.empty();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        // The digits are read as UTC wall-clock time, whatever the device's zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parse = simpleDateFormat.parse(dateText);
            if (parse == null) {
                return Optional.empty();
            }
            // The zone change only affects the format-and-reparse step just below. The returned
            // Date still marks the same parsed instant.
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            return Optional.ofNullable(simpleDateFormat.parse(simpleDateFormat.format(Long.valueOf(parse.getTime()))));
        } catch (ParseException unused) {
            // Unparsable text is logged at debug level and reported as empty instead of being
            // thrown.
            ForumLogger2.debug("dateTime format is not correct.");
            return Optional.empty();
        }
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date);
    }
}
