/*
 * Binds five views of the submitted-successfully screen onto the activity: a confirm text view,
 * the action-bar back image and title, and two user text labels. Unbind releases them. It shares
 * ids with the success and face-recognition bindings, so their layouts must keep these ids
 * consistent.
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

public class SubmittedSuccessfullyActivity_ViewBinding implements Unbinder {
    public SubmittedSuccessfullyActivity target;

    @UiThread
    public SubmittedSuccessfullyActivity_ViewBinding(SubmittedSuccessfullyActivity target, View source) {
        this.target = target;

        // The field name differs from the id: confirmButton is looked up under R.id.determine, the
        // same id the success-screen binding stores in its determine field.
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.determine, "field 'confirmButton'", TextView.class);
        // Same action-bar ids as the face-recognition binding, but assigned to differently named
        // fields.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'backButton'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'titleView'", TextView.class);
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameView'", TextView.class);
        target.userTypeView = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userTypeView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmittedSuccessfullyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the reference first, so only the first unbind reaches the field resets.
        this.target = null;

        target.confirmButton = null;
        target.backButton = null;
        target.titleView = null;
        target.userNameView = null;
        target.userTypeView = null;
    }
}
