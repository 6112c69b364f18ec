/*
 * Copies four views of the failed-authentication screen from a layout onto the activity and sets
 * those fields to null again on unbind, so the activity stops referencing them. The constructor
 * must run first. Unbind works once, then throws.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class AuthenticationFailedActivity_ViewBinding implements Unbinder {
    public AuthenticationFailedActivity target;

    @UiThread
    public AuthenticationFailedActivity_ViewBinding(AuthenticationFailedActivity target, View source) {
        this.target = target;

        target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        // The recertify and modification controls are looked up as TextView, so the layout items
        // under these ids must be TextViews or subclasses, or the lookup throws.
        target.recertifyButton = Utils.findRequiredViewAsType(source, R.id.recertification, "field 'recertifyButton'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        target.modificationButton = Utils.findRequiredViewAsType(source, R.id.authentica_modification, "field 'modificationButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationFailedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops the reference first, so a second unbind fails the null check rather than clearing
        // the fields again.
        this.target = null;

        target.modificationComments = null;
        target.recertifyButton = null;
        target.backButton = null;
        target.modificationButton = null;
    }
}
