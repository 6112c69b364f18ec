/*
 * Holds picker state: calendar bounds, the range as formatted strings and several lists of string
 * items, with setters that only store values.
 */
package com.huawei.allianceapp.features.settings.picker;

import com.huawei.alliance.base.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerValue {
    public Calendar endCalendar;
    public Calendar startCalendar;
    public String startDate;
    public String endDate;
    /**
     * Arrays.asList gives a fixed-size list. types starts as a separate ArrayList copy, so editing
     * types leaves defaultTypes intact.
     */
    public List<String> defaultTypes = Arrays.asList("developer");
    public List<String> types = new ArrayList<>(this.defaultTypes);
    public List<String> selectedItems = new ArrayList<>();
    public List<String> filterItems = new ArrayList<>();
    public List<String> tempItems = new ArrayList<>();
    public List<String> options = new ArrayList<>();

    /**
     * Keeps the given Calendar objects by reference, so later changes by the caller show through
     * the getters.
     */
    public void setCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
    }

    public Calendar getStartCalendar() {
        return this.startCalendar;
    }

    public Calendar getEndCalendar() {
        return this.endCalendar;
    }

    /**
     * Keeps the two range ends as strings formatted by TimeUtil.formatDate as yyyy-MM-dd.
     */
    public void setDateRange(Date startDate, Date endDate, Date nowDate, Date twoYearAgoDate) {
        this.startDate = TimeUtil.formatDate(startDate, "yyyy-MM-dd");
        this.endDate = TimeUtil.formatDate(endDate, "yyyy-MM-dd");
    }
}
