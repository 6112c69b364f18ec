package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ui.widget.SettingItem;

/**
 * Holds the activity only between construction and unbind. Every field set in the constructor must
 * be nulled in unbind, or the activity keeps references to views it no longer shows.
 */
public class NoticeSettingActivity_ViewBinding implements Unbinder {
    public NoticeSettingActivity target;

    @UiThread
    public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target, View source) {
        this.target = target;

        target.team = Utils.findRequiredViewAsType(source, R.id.team_push_switch, "field 'team'",
            SettingItem.class);
        target.ticket = Utils.findRequiredViewAsType(source, R.id.ticket_message_switch,
            "field 'ticket'", SettingItem.class);
        target.marketing = Utils.findRequiredViewAsType(source, R.id.marketing_activities_switch,
            "field 'marketing'", SettingItem.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.app_status_switch, "field 'status'",
            SettingItem.class);
        target.appForumSwitch = Utils.findRequiredViewAsType(source, R.id.app_forum_switch,
            "field 'appForumSwitch'", SettingItem.class);
        // line, back, rlInvitationToAnswer and llForumLayout are looked up as plain View, so no
        // type check happens. The other lookups throw if the layout uses a different widget class
        // for that id.
        target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.setting_state_layout,
            "field 'mViewStateLayout'", StateLayout.class);
        target.rlStar = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'rlStar'",
            RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'title'",
            TextView.class);
        target.back = Utils.findRequiredView(source, R.id.actionbar_back_iv, "field 'back'");
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStart'",
            TextView.class);
        target.notification = Utils.findRequiredViewAsType(source, R.id.allow_notification_switch,
            "field 'notification'", SettingItem.class);
        target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout,
            "field 'notificationLayout'", LinearLayout.class);
        target.invitationState = Utils.findRequiredViewAsType(source, R.id.invitation_state,
            "field 'invitationState'", TextView.class);
        target.rlInvitationToAnswer = Utils.findRequiredView(source, R.id.rl_invitation_to_answer,
            "field 'rlInvitationToAnswer'");
        target.llForumLayout = Utils.findRequiredView(source, R.id.ll_forum_layout,
            "field 'llForumLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is nulled, so the view fields below can still be
        // cleared after the guard.
        NoticeSettingActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.team = null;
        target.ticket = null;
        target.marketing = null;
        target.status = null;
        target.appForumSwitch = null;
        target.line = null;
        target.mViewStateLayout = null;
        target.rlStar = null;
        target.title = null;
        target.back = null;
        target.tvStart = null;
        target.notification = null;
        target.notificationLayout = null;
        target.invitationState = null;
        target.rlInvitationToAnswer = null;
        target.llForumLayout = null;
    }
}
