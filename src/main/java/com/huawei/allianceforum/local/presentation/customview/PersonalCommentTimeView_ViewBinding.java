/*
 * Loads seven localized strings used to show a comment's age and stores them in fields of a
 * PersonalCommentTimeView. Only resources are read and no views are kept, so the binding holds no
 * state and unbind has nothing to undo.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.huawei.allianceforum.local.presentation.R;


public class PersonalCommentTimeView_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public PersonalCommentTimeView_ViewBinding(PersonalCommentTimeView target, View source) {
        // The View overload only takes the view's Context and passes it to the Context
        // constructor; no child views are searched.
        this(target, source.getContext());
    }

    @UiThread
    public PersonalCommentTimeView_ViewBinding(PersonalCommentTimeView target, Context context) {
        // Each string is read once here, so target keeps these values until a new binding is made.
        Resources res = context.getResources();
        target.daysAgoFormat = res.getString(R.string.forum_local_personal_comment_create_time_days_ago);
        target.dayBeforeYesterdayFormat = res.getString(R.string.forum_local_personal_comment_create_time_day_before_yesterday);
        target.yesterdayFormat = res.getString(R.string.forum_local_personal_comment_create_time_yesterday);
        target.hoursAgoFormat = res.getString(R.string.forum_local_personal_comment_create_time_hours_ago);
        target.minutesAgoFormat = res.getString(R.string.forum_local_personal_comment_create_time_minutes_ago);
        target.secondsAgoFormat = res.getString(R.string.forum_local_personal_comment_create_time_seconds_ago);
        target.fewMinutesAgoText = res.getString(R.string.forum_local_personal_comment_create_time_few_minutes_ago);
    }

    /**
     * Nothing to release, because no target or listeners are kept. Unlike the view-based bindings,
     * repeated calls do not throw.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
