/*
 * Checks that DatePicker clamps a selected date to the range from its start date to today, read
 * back from its wheels, and that getSlotDifference counts fixed-length slots.
 */
package com.huawei.allianceapp.views.datapicker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The date wheels of the bill and ticket filters keep the date between the start date and today.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {
    @Test
    public void keepsTheDateBetweenStartAndToday() {
        DatePicker picker = new DatePicker(RuntimeEnvironment.getApplication());
        picker.setStartDate(new GregorianCalendar(2020, Calendar.MARCH, 10));

        picker.setSelectedDate(new GregorianCalendar(2019, Calendar.JANUARY, 1));
        assertEquals(2020, picker.yearPicker.getValue());
        // The month wheel counts from 1: Calendar.MARCH is 2, but the wheel reads 3.
        assertEquals(3, picker.monthPicker.getValue());
        assertEquals(10, picker.dayPicker.getValue());

        // Year 9999 lies past today, so the wheels are expected to show the current date; the
        // month wheel is not checked here.
        picker.setSelectedDate(new GregorianCalendar(9999, Calendar.JANUARY, 1));
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), picker.yearPicker.getValue());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.dayPicker.getValue());
    }

    @Test
    public void countsTheSlotsFromNowToALaterHourOfTheSameDay() {
        Calendar now = new GregorianCalendar(2024, Calendar.MAY, 6, 9, 50);
        Calendar selected = new GregorianCalendar(2024, Calendar.MAY, 6, 10, 10);

        // 9:50 to 10:10 spans 20 minutes, which is two slots of 10 minutes.
        assertEquals(2, DataPickerTimeUtils.getSlotDifference(now, selected, 10));
    }
}
