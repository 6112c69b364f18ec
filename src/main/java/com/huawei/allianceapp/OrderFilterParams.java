/*
 * Holds the state of a filter: role, id, keyword and category lists, plus a start and end period.
 * The period is kept both as compact year-month text and as Calendar objects.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.huawei.alliance.base.utils.TimeUtil;

public class OrderFilterParams {
    public String endDateText;
    public Calendar endCalendar;
    /**
     * selectedRoles is its own mutable copy, seeded with one developer role. defaultRoles is the
     * fixed-size list from Arrays.asList, so adding to or removing from it throws.
     */
    public List<String> selectedRoles = new ArrayList(Arrays.asList("developer"));
    public List<String> defaultRoles = Arrays.asList("developer");
    public List<String> selectedIds = new ArrayList();
    public List<String> excludedIds = new ArrayList();
    public List<String> keywords = new ArrayList();
    public List<String> categories = new ArrayList();
    public String startDateText;
    public Calendar startCalendar;

    public Calendar getEndCalendar() {
        return this.endCalendar;
    }

    public Calendar getStartCalendar() {
        return this.startCalendar;
    }

    public void setDateRange(Date startMonth, Date endMonth, Date latestMonth, Date earliestMonth) {
        // The text fields come from TimeUtil.formatYearMonthCompact and are set separately from
        // the Calendar pair.
        this.startDateText = TimeUtil.formatYearMonthCompact(startMonth);
        this.endDateText = TimeUtil.formatYearMonthCompact(endMonth);
    }

    /**
     * Stores the caller's Calendar references without copying them, so later changes to those
     * objects show here. Nothing links them to the text fields.
     */
    public void setCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
    }
}
