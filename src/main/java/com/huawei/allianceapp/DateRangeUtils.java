package com.huawei.allianceapp;

import java.util.Date;

/**
 * Computes default date range.
 */
public class DateRangeUtils {
    /**
     * Compute time interval between two times.
     *
     * @param btnId Button ID.
     * @return Date list.
     */
    public static Date[] computeDateRange(int btnId) {
        Date currentDate = new Date();
        // 昨天
        Date yesterday = DateFormatUtils.minusDays(currentDate, 1);
        // The range always ends yesterday, so today is never included. btn_7days runs from 7 days
        // ago to yesterday, 7 days inclusive. Any other id gives yesterday to yesterday.
        Date beginDate = yesterday;
        if (R.id.btn_7days == btnId) {
            beginDate = DateFormatUtils.minusDays(currentDate, 7);
        } else if (R.id.btn_14days == btnId) {
            beginDate = DateFormatUtils.minusDays(currentDate, 14);
        } else if (R.id.btn_30days == btnId) {
            beginDate = DateFormatUtils.minusDays(currentDate, 30);
        }
        return new Date[]{beginDate, yesterday};
    }

    /**
     * Compute time interval between two times.
     *
     * @param id Button ID.
     * @return Date string.
     */
    public static String[] computeDateStrings(int id) {
        String[] dateRange = new String[2];
        Date[] dateList = computeDateRange(id);
        Date firstDate = dateList[0];
        Date yesterdayDate = dateList[1];
        // Both ends use the same yyyyMMdd pattern, so the two strings order the same way as the
        // dates.
        dateRange[0] = DateFormatUtils.formatDateOrNull(firstDate, "yyyyMMdd");
        dateRange[1] = DateFormatUtils.formatDateOrNull(yesterdayDate, "yyyyMMdd");
        return dateRange;
    }
}
