/*
 * Binds PersonalSettingsActivity's view fields by looking up each layout id under the source view,
 * casting where the field type is narrower than View. unbind() detaches the activity and nulls
 * every field it set.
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

public class PersonalSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(). A null value marks the bindings as already cleared.
     */
    public PersonalSettingsActivity target;

    @UiThread
    public PersonalSettingsActivity_ViewBinding(PersonalSettingsActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the error that ButterKnife raises when a required
        // view is absent or has the wrong type.
        target.team = Utils.findRequiredViewAsType(source, R.id.team_push_switch, "field 'team'",
                SettingItem.class);
        target.ticket = Utils.findRequiredViewAsType(source, R.id.ticket_message_switch, "field 'ticket'",
                SettingItem.class);
        target.marketing = Utils.findRequiredViewAsType(source, R.id.marketing_activities_switch,
                "field 'marketing'", SettingItem.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.app_status_switch, "field 'status'",
                SettingItem.class);
        // line and back are plain View fields, so findRequiredView is used without a type cast.
        target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.setting_state_layout,
                "field 'mViewStateLayout'", StateLayout.class);
        target.rlStar = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'rlStar'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'title'",
                TextView.class);
        target.back = Utils.findRequiredView(source, R.id.actionbar_back_iv, "field 'back'");
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStart'", TextView.class);
        target.notification = Utils.findRequiredViewAsType(source, R.id.allow_notification_switch, "field " +
                "'notification'", SettingItem.class);
        target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout,
                "field 'notificationLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalSettingsActivity target = this.target;
        // A second call to unbind() throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so this object stops referencing the
        // activity.
        this.target = null;

        target.team = null;
        target.ticket = null;
        target.marketing = null;
        target.status = null;
        target.line = null;
        target.mViewStateLayout = null;
        target.rlStar = null;
        target.title = null;
        target.back = null;
        target.tvStart = null;
        target.notification = null;
        target.notificationLayout = null;
    }
}
