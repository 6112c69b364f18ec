/*
 * Works on BalanceInfo dates written as 14-digit yyyyMMddHHmmss strings. formatValidPeriod shifts
 * both the effective and expiry dates forward eight hours with convertUtcToCst, then joins their
 * day parts as "yyyy.MM.dd" around the localized R.string.to text. isExpired compares the
 * unshifted expiry string with the current UTC time in the same format.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.BalanceInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * return 格式化的日期yyyy.MM.dd
 */
public class ExpiryDateUtil {
    private static final String TAG = "ExpiryDateUtil";

    /**
     * 将UTC时间转为CST时间
     * 格式不变，将小时加8
     *
     * @param srcTime 原UTC时间
     * @return 转化后的CST时间
     */
    public static String convertUtcToCst(String srcTime) {
        String format = "yyyyMMddHHmmss";
        // One formatter in the default time zone both parses and formats, so the zone cancels out
        // and the result is a plain eight-hour shift of the wall-clock value.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date;
        try {
            date = sdf.parse(srcTime);
        } catch (ParseException e) {
            AlianceAppLog.logError(TAG, "convertUTCToCST ParseException");
            // Text that cannot be parsed gives null, which makes formatValidPeriod return null.
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The calendar is lenient by default, so an hour past 23 rolls into the next day. For
        // example, 20 becomes 28, which is stored as 04 of the following day, with month and year
        // carried over as needed.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 8);
        return sdf.format(calendar.getTime());
    }

    public static String formatValidPeriod(BalanceInfo info, Context ctx) {
        String effectiveDate = info.getEffectiveDate();
        effectiveDate = convertUtcToCst(effectiveDate);
        String expireDate = info.getExpireDate();
        expireDate = convertUtcToCst(expireDate);

        // Both dates must convert to non-empty strings; if either fails, the whole period is null.
        if (effectiveDate != null && expireDate != null
                && effectiveDate.length() > 0 && expireDate.length() > 0) {
            int yearEnd = 4;
            int monthEnd = 6;
            int dayEnd = 8;
            // The fixed offsets 0-4, 4-6 and 6-8 pick the year, month and day from the 14-digit
            // stamp, so the time of day is dropped.
            return effectiveDate.substring(0, yearEnd) + '.'
                    + effectiveDate.substring(yearEnd, monthEnd) + '.'
                    + effectiveDate.substring(monthEnd, dayEnd)
                    + ctx.getResources().getString(R.string.to)
                    + expireDate.substring(0, yearEnd) + '.'
                    + expireDate.substring(yearEnd, monthEnd) + '.'
                    + expireDate.substring(monthEnd, dayEnd);
        } else {
            return null;
        }
    }



    /**
     * 判断权益是否已过期（与当前UTC时间比较）
     *
     * @param mInfo 权益卡信息
     * @return boolean true/false
     */
    public static Boolean isExpired(BalanceInfo mInfo) {
        String expireDate = mInfo.getExpireDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar cal = Calendar.getInstance();
        // Subtracting the zone and daylight-saving offsets moves local time back to UTC, so the
        // formatted stamp is the current UTC time even though a default-zone formatter prints it.
        cal.add(Calendar.MILLISECOND, -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)));
        String beijing = sdf.format(cal.getTime());
        try {
            // An empty expiry date becomes "0", which is below any current stamp, so it counts as
            // expired.
            expireDate = (expireDate.equals("")) ? "0" : expireDate;
            beijing = (beijing.equals("")) ? "0" : beijing;
            // Fixed-width yyyyMMddHHmmss stamps sort the same way as their numeric values, and 14
            // digits fit exactly in a double, so this compares moments to the second.
            return Double.parseDouble(expireDate) < Double.parseDouble(beijing);
        } catch (NumberFormatException e) {
            AlianceAppLog.logError(TAG, "data format error");
        } catch (Exception e) {
            // A null expiry date fails at equals, and non-numeric text fails at parseDouble;
            // either lands in these handlers, and the method returns false, meaning not expired.
            AlianceAppLog.logError(TAG, "data format error");
        }
        return false;
    }
}
