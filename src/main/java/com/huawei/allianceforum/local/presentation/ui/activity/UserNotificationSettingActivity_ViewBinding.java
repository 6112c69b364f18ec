/*
 * Attaches a UserNotificationSettingActivity to its settings screen: a state layout, three radio
 * buttons and their radio group are found by id under the root view and written into the
 * activity's fields. No listeners are installed here, so reacting to a selection is left to the
 * activity. unbind drops all five references and may be called only once.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.R;

public class UserNotificationSettingActivity_ViewBinding implements Unbinder {
    public UserNotificationSettingActivity target;

    @UiThread
    public UserNotificationSettingActivity_ViewBinding(UserNotificationSettingActivity target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout,
            "field 'stateLayout'", ForumStateLayout.class);
        // The three radio buttons and the group are looked up independently; nothing here checks
        // that the buttons sit inside that group.
        target.receiveEveryoneRadio = Utils.findRequiredViewAsType(source, R.id.receive_everyone_rb,
            "field 'receiveEveryoneRb'", RadioButton.class);
        target.receivePeopleRadio = Utils.findRequiredViewAsType(source, R.id.receive_people_rb,
            "field 'receivePeopleRb'", RadioButton.class);
        target.notReceiveEveryoneRadio = Utils.findRequiredViewAsType(source, R.id.not_receive_everyone_rb,
            "field 'notReceiveEveryoneRb'", RadioButton.class);
        target.receiveMessageGroup = Utils.findRequiredViewAsType(source, R.id.receive_message_rg,
            "field 'receiveMessageRg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNotificationSettingActivity target = this.target;
        // The target field serves as the bound flag: it is non-null after construction and null
        // after the first unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stateLayout = null;
        target.receiveEveryoneRadio = null;
        target.receivePeopleRadio = null;
        target.notReceiveEveryoneRadio = null;
        target.receiveMessageGroup = null;
    }
}
