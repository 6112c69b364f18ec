/*
 * Looks up sixteen views in the given view tree by resource id and stores them straight into
 * NoticeSettingActivity fields: six SettingItem toggles, the state layout, the action bar title
 * and back view, the star and invitation rows, and the notification and forum sections. No click
 * listeners are attached here, so this binding only assigns views; unbind nulls the same sixteen
 * fields so the activity stops holding the view tree.
 */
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

public class NoticeSettingActivity_ViewBinding implements Unbinder {
    public NoticeSettingActivity target;

    @UiThread
    public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, and the typed variant also throws if
        // the view is not the requested class; the quoted text only appears in that error message,
        // so it need not match the field name.
        target.teamPushSwitch = Utils.findRequiredViewAsType(source, R.id.team_push_switch, "field 'team'",
            SettingItem.class);
        target.ticketMessageSwitch = Utils.findRequiredViewAsType(source, R.id.ticket_message_switch,
            "field 'ticket'", SettingItem.class);
        target.marketing = Utils.findRequiredViewAsType(source, R.id.marketing_activities_switch,
            "field 'marketing'", SettingItem.class);
        target.appStatusSwitch = Utils.findRequiredViewAsType(source, R.id.app_status_switch, "field 'status'",
            SettingItem.class);
        target.appForumSwitch = Utils.findRequiredViewAsType(source, R.id.app_forum_switch,
            "field 'appForumSwitch'", SettingItem.class);
        // This lookup and those for actionBarBack, invitationLayout and forumLayout return a plain
        // View with no cast, so any widget class at those ids is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.setting_state_layout,
            "field 'mViewStateLayout'", StateLayout.class);
        target.starLayout = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'rlStar'",
            RelativeLayout.class);
        target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'title'",
            TextView.class);
        target.actionBarBack = Utils.findRequiredView(source, R.id.actionbar_back_iv, "field 'back'");
        target.starText = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStart'",
            TextView.class);
        target.allowNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.allow_notification_switch,
            "field 'notification'", SettingItem.class);
        target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout,
            "field 'notificationLayout'", LinearLayout.class);
        target.invitationStateText = Utils.findRequiredViewAsType(source, R.id.invitation_state,
            "field 'invitationState'", TextView.class);
        target.invitationLayout = Utils.findRequiredView(source, R.id.rl_invitation_to_answer,
            "field 'rlInvitationToAnswer'");
        target.forumLayout = Utils.findRequiredView(source, R.id.ll_forum_layout,
            "field 'llForumLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fields below can
        // still be reset while any later unbind call hits the null check and throws.
        NoticeSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a field added above without a
        // matching line here would keep its view alive after unbind.
        target.teamPushSwitch = null;
        target.ticketMessageSwitch = null;
        target.marketing = null;
        target.appStatusSwitch = null;
        target.appForumSwitch = null;
        target.viewLine = null;
        target.stateLayout = null;
        target.starLayout = null;
        target.actionBarTitle = null;
        target.actionBarBack = null;
        target.starText = null;
        target.allowNotificationSwitch = null;
        target.notificationLayout = null;
        target.invitationStateText = null;
        target.invitationLayout = null;
        target.forumLayout = null;
    }
}
