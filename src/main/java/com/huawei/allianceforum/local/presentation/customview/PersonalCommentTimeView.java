package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.domain.model.PersonalComment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 *  时间展示控件
 */
public class PersonalCommentTimeView extends AppCompatTextView {

    /**
     * These formats are null until loadStrings() runs, and formatRelativeTime needs them set
     * before use.
     */
    public String daysAgoFormat;
    public String dayBeforeYesterdayFormat;
    public String yesterdayFormat;
    public String hoursAgoFormat;
    public String minutesAgoFormat;
    public String secondsAgoFormat;
    public String fewMinutesAgoText;

    public PersonalCommentTimeView(Context context) {
        this(context, null);
    }

    public PersonalCommentTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PersonalCommentTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Get the start time of the day
     *
     * @return the start time
     */
    private long getStartTimeOfToday() {
        // Midnight today in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // Load the format strings from resources
    public void loadStrings() {
        daysAgoFormat = getResources().getString(StringResources.forum_local_personal_comment_create_time_days_ago);
        dayBeforeYesterdayFormat = getResources().getString(StringResources.forum_local_personal_comment_create_time_day_before_yesterday);
        yesterdayFormat = getResources().getString(StringResources.forum_local_personal_comment_create_time_yesterday);
        hoursAgoFormat = getResources().getString(StringResources.forum_local_personal_comment_create_time_hours_ago);
        minutesAgoFormat = getResources().getString(StringResources.forum_local_personal_comment_create_time_minutes_ago);
        secondsAgoFormat = getResources().getString(StringResources.forum_local_personal_comment_create_time_seconds_ago);
        fewMinutesAgoText = getResources().getString(StringResources.forum_local_personal_comment_create_time_few_minutes_ago);
    }

    /**
     * Format the time to the corresponding string
     *
     * @param createTime time for sending comments
     * @param now        current time
     * @return formatted time string
     */
    public final String formatRelativeTime(long createTime, long now) {
        // Get the start time of today
        long startOfToday = getStartTimeOfToday();
        // If the send time less than the start time of today
        if (createTime < startOfToday) {
            // For earlier days the gap is measured from today's midnight, not from now.
            long diff = startOfToday - createTime;
            // If time for sending comments more than or equal to seven days
            if (diff >= (7 * 24 * 60 * 60 * 1000)) {
                // Older entries show the absolute time in the device time zone, although parsing
                // used UTC.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(createTime));
            }
            // If time for sending comments more than two days
            else if (diff > (2 * 24 * 60 * 60 * 1000)) {
                // One day is added so the count covers the creation day. Example: 10:00 three days
                // back gives 2d14h before midnight, plus 1 day is 3d14h, shown as 3.
                diff += (24 * 60 * 60 * 1000);
                return String.format(Locale.ENGLISH, daysAgoFormat, diff / (24 * 60 * 60 * 1000));
            }
            // If time for sending comments more than one day
            else if (diff > (24 * 60 * 60 * 1000)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
                String dateText = simpleDateFormat.format(new Date(createTime));
                return String.format(Locale.ENGLISH, dayBeforeYesterdayFormat, dateText);
            }
            // Up to one day
            else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
                String dateText = simpleDateFormat.format(new Date(createTime));
                return String.format(Locale.ENGLISH, yesterdayFormat, dateText);
            }
            // If the send time equal to or greater than the start time of today
        } else {
            // Within today the gap is measured from now, in whole hours, minutes or seconds.
            long diff = now - createTime;
            // If current time is greater than the send time and, the time difference is more than or equal to one hour
            if (diff >= (60 * 60 * 1000)) {
                long hours = diff / (60 * 60 * 1000);
                return String.format(Locale.ENGLISH, hoursAgoFormat, hours);
            }
            // If current time is greater than the send time and, the time difference is more than or equal to one minute
            else if (diff >= (60 * 1000)) {
                long minutes = diff / (60 * 1000);
                return String.format(Locale.ENGLISH, minutesAgoFormat, minutes);
            }
            // If current time is greater than the send time, the time difference is more than or equal to one second
            else if (diff >= (1000)) {
                long seconds = diff / (1000);
                return String.format(Locale.ENGLISH, secondsAgoFormat, seconds);
            }
            // If the time difference is less than one second
            else {
                // Gaps under one second use the fixed "few minutes ago" text.
                return fewMinutesAgoText;
            }
        }
    }

    /**
     * Format send time with Current time
     *
     * @param ts send time
     * @return Format send time string
     */
    @VisibleForTesting
    public String formatSendTime(String ts) {
        // Uses the system clock; tests pass their own time to formatSendTimeAt.
        return formatSendTimeAt(ts, System.currentTimeMillis());
    }

    /**
     * Format send time with the input time
     *
     * @param ts     send time
     * @param atTime the current time
     * @return format String with the send time
     */
    @VisibleForTesting
    public String formatSendTimeAt(String ts, long atTime) {
        // Parse the sending time
        long time = parseSendTime(ts);
        // If the parsing failure.
        if (time == -1) {
            return "";
        }
        // Do not format the data in the future. (Comments sent in the future)
        if (atTime - time < 0) {
            return "";
        }
        return formatRelativeTime(time, atTime);
    }

    /**
     * Parse the sending time
     *
     * @param ts Specified time for parsing
     * @return the data for the time
     */
    public final long parseSendTime(String ts) {
        /*
            The default time is unknown
         */
        if (TextUtils.isEmpty(ts)) {
            return -1;
        }
        // Expects a 14-digit compact timestamp in UTC; the result is epoch milliseconds.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = df.parse(ts);
            if (date == null) {
                ForumLogger2.debug("Parse send time failed, date parse null");
                return -1;
            }
            return date.getTime();
        } catch (ParseException e) {
            ForumLogger2.warnFormatted("Parse send time failed : %s",
                    e.getClass().getName());
            return -1;
        }
    }

    public void setText(PersonalComment commentItem) {
        if (commentItem == null) {
            return;
        }
        // Even an empty formatted time is placed into the surrounding create-time string.
        setText(getContext().getString(StringResources.forum_local_personal_comment_create_time,
                this.formatSendTime(commentItem.getUserName())));
    }

}
