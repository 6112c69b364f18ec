package com.huawei.allianceapp.utils;

import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.R;

import java.util.Date;

public class AppAnalysePeriodDate {
    /**
     * get start and end date for analysis
     *
     * @param fragId which date select
     * @return start and end date
     */
    public static Date[] getPeriodDates(int fragId) {
        // current time
        Date date = new Date();

        // end date is yesterday
        Date endDate = TimeUtil.subtractDays(date, 1);

        // Ranges end yesterday. For 7 days the start is today minus 7, which covers 7 whole days
        // including both ends.
        Date startDate;
        if (fragId == R.id.btn_7days) {
            startDate = TimeUtil.subtractDays(date, 7);
        } else if (fragId == R.id.btn_14days) {
            startDate = TimeUtil.subtractDays(date, 14);
        } else if (fragId == R.id.btn_30days) {
            startDate = TimeUtil.subtractDays(date, 30);
        } else {
            // 默认取昨天的数据，和endDate一致
            startDate = endDate;
        }

        return new Date[]{startDate, endDate};
    }

    /**
     * get start and end data yyyyMMdd
     * @param fragId which date select
     * @return start and end date
     */
    public static String[] getPeriodDateStrings(int fragId) {
        Date[] dates = getPeriodDates(fragId);
        Date startDate = dates[0];
        Date endDate = dates[1];
        // Index 0 is the start and index 1 the end, both formatted as "yyyyMMdd".
        return new String[]{TimeUtil.formatDateOrNull(startDate, "yyyyMMdd"),
                TimeUtil.formatDateOrNull(endDate, "yyyyMMdd")};
    }

}
