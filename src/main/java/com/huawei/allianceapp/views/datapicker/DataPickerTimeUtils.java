/*
 * Calendar helpers for a date-and-time picker that divides each day into slots of timeSlotMinutes
 * minutes. getTimeSlotIndex rounds a time up to a slot, while getSlotIndex and getSlotDifference
 * round down. daysBetween counts days using millisToNextMidnight, which builds on
 * getNextMidnightMillis. The other methods compare calendars by instant or by year and day of
 * year, or format dates and times in the default locale. The class keeps no state, and each call
 * works only on its arguments or on a fresh Calendar from now().
 */
package com.huawei.allianceapp.views.datapicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

class DataPickerTimeUtils {
    // return the slot of current date.
    public static  int getTimeSlotIndex(final Calendar selectedDay,
                                         final Calendar now, final int timeSlotMinutes) {
        // Any day other than now's day starts at slot 0.
        boolean isSameDay = isSameDay(selectedDay, now);
        if (!isSameDay) {
            return 0;
        }
        int selectedHour = selectedDay.get(Calendar.HOUR_OF_DAY);
        int selectedMinute = selectedDay.get(Calendar.MINUTE);
        // Counts whole hours at 60 / timeSlotMinutes slots each, then rounds the minute up to the
        // next slot; the trailing * timeSlotMinutes / timeSlotMinutes cancels out. With 30-minute
        // slots, 9:10 gives 9 * 2 + (0 + 1) = 19 and 9:00 gives 18. timeSlotMinutes must be
        // non-zero.
        return selectedHour * (60 / timeSlotMinutes)
                + (selectedMinute / timeSlotMinutes + (selectedMinute % timeSlotMinutes > 0 ? 1 : 0)) * timeSlotMinutes
                / timeSlotMinutes;
    }

    public static boolean isToday(final Calendar mDate) {
        Calendar today = now();
        // Compares only year and day of year with a fresh now(), so the time of day plays no part.
        return today.get(Calendar.YEAR) == mDate.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == mDate.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns 1 when today is later than date, -1 when it is earlier, and 0 only for the same
     * millisecond.
     */
    public static int compareTime(final Calendar today, final Calendar date) {
        long todayMillis = today.getTimeInMillis();
        long dateMillis = date.getTimeInMillis();
        if (todayMillis == dateMillis) {
            return 0;
        } else if (todayMillis > dateMillis) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Returns the difference in days between two calendar instances.
     */
    public static int daysBetween(final Calendar startDate, final Calendar endDate) {
        final long start = startDate.getTimeInMillis();
        final long end = endDate.getTimeInMillis();
        // one more day when the start date is closer to its next midnight than the end date is to its own
        final long dstOverrun = millisToNextMidnight(startDate)
                < millisToNextMidnight(endDate) ? 1 : 0;
        // Integer division drops any partial day. For a start at 10:00 on day 1 and an end at
        // 08:00 on day 3, 46 hours give 1. Start's 14 hours to midnight against end's 16 then adds
        // 1, giving 2.
        return (int) ((end - start) / (1000 * 60 * 60 * 24)) + (int) dstOverrun;
    }

    private static long millisToNextMidnight(final Calendar calendar) {
        long next = getNextMidnightMillis(calendar);
        // getNextMidnightMillis returns the same instant for a calendar exactly at midnight, so
        // the next day is used instead, giving 24 hours rather than 0.
        if (next == calendar.getTimeInMillis()) {
            Calendar result = (Calendar) calendar.clone();
            result.add(Calendar.DAY_OF_YEAR, 1);
            next = result.getTimeInMillis();
        }
        return next - calendar.getTimeInMillis();
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    public static String formatDate(final Calendar calendar) {
        // The short month name comes first. In Locale.CHINA the day number and 日 follow with no
        // space; elsewhere a space and the day follow. A space and the short weekday end the text,
        // so an English default locale gives "Jan 5 Mon".
        StringBuilder builder = new StringBuilder(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT,
                Locale.getDefault()));
        if (Locale.getDefault().equals(Locale.CHINA)) {
            builder.append(calendar.get(Calendar.DAY_OF_MONTH)).append("日");
        } else {
            builder.append(" ").append(calendar.get(Calendar.DAY_OF_MONTH));
        }
        return builder.append(" ")
                .append(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()))
                .toString();
    }

    public static int getSlotIndex(final Calendar target, final int timeSlotMinutes) {
        int minute = target.get(Calendar.HOUR_OF_DAY) * 60 + target.get(Calendar.MINUTE);
        // Rounds down: with 30-minute slots, 9:10 is minute 550 and slot 18, one less than
        // getTimeSlotIndex gives for the same time.
        return minute / timeSlotMinutes;
    }

    public static int getSlotDifference(final Calendar now, final Calendar selected, final int timeSlotMinutes) {
        int hourDifference;
        int minuteDifference;

        // On a different day the selected time is counted from midnight instead of from now.
        if (!isSameDay(now, selected)) {
            hourDifference = selected.get(Calendar.HOUR_OF_DAY);
            minuteDifference = selected.get(Calendar.MINUTE);
        } else {
            hourDifference = selected.get(Calendar.HOUR_OF_DAY) - now.get(Calendar.HOUR_OF_DAY);
            // Now's minutes are subtracted whether or not the hours differ: now 9:50, selected
            // 10:10 gives 60 - 40 = 20 minutes.
            minuteDifference = selected.get(Calendar.MINUTE) - now.get(Calendar.MINUTE);
        }
        int totalMinutes = hourDifference * 60 + minuteDifference;
        // Integer division rounds toward zero, so a selected time earlier than now on the same day
        // gives zero or a negative count.
        return totalMinutes / timeSlotMinutes;
    }

    public static long getNextMidnightMillis(Calendar calendar) {
        // Works on a clone, so the argument is left unchanged.
        Calendar result = (Calendar) calendar.clone();
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        // Clearing the time gives midnight at the start of the same day, and a day is added only
        // when that is earlier than the calendar. A calendar exactly at midnight therefore gets
        // its own instant back.
        if (result.getTimeInMillis() < calendar.getTimeInMillis()) {
            result.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result.getTimeInMillis();
    }

    public static GregorianCalendar startOfYear() {
        // Month 0 is January, so this is January 1 of year 1 in the default time zone.
        return new GregorianCalendar(1, 0, 1);
    }

    public static boolean isSameDay(final Calendar day1, final Calendar day2) {
        // Any two times on the same calendar date match.
        return day2.get(Calendar.YEAR) == day1.get(Calendar.YEAR)
                && day2.get(Calendar.DAY_OF_YEAR) == day1.get(Calendar.DAY_OF_YEAR);
    }

    public static synchronized String formatTime(Calendar calendar) {
        // Builds a new SimpleDateFormat on each call and formats as 24-hour HH:mm, so 9:05 in the
        // morning becomes 09:05.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime());
    }
}
