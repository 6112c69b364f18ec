/*
 * Fills the four view fields of AuthenticationSuccessfulActivity from a root view when
 * constructed, and nulls them again in unbind. ButterKnife.bind creates it for the activity.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class AuthenticationSuccessfulActivity_ViewBinding implements Unbinder {
    public AuthenticationSuccessfulActivity target;

    @UiThread
    public AuthenticationSuccessfulActivity_ViewBinding(AuthenticationSuccessfulActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes findRequiredViewAsType throw, and the quoted
        // field name appears in that error.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", TextView.class);
        target.determine = Utils.findRequiredViewAsType(source, R.id.determine, "field 'determine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationSuccessfulActivity target = this.target;
        // A second unbind throws. The stored target is cleared before the fields, so repeat calls
        // can be detected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backButton = null;
        target.userName = null;
        target.userType = null;
        target.determine = null;
    }
}
