/*
 * Fills the four view fields of AuthenticationFailedActivity from a root view in its constructor,
 * and nulls them in unbind. ButterKnife.bind in the activity creates this class by name.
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

public class AuthenticationFailedActivity_ViewBinding implements Unbinder {
    public AuthenticationFailedActivity target;

    @UiThread
    public AuthenticationFailedActivity_ViewBinding(AuthenticationFailedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        target.recertification = Utils.findRequiredViewAsType(source, R.id.recertification, "field 'recertification'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        target.authenticaModification = Utils.findRequiredViewAsType(source, R.id.authentica_modification, "field 'authenticaModification'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationFailedActivity target = this.target;
        // A second unbind call throws. This happens because target is cleared before the fields
        // are, so the next call finds it null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.modificationComments = null;
        target.recertification = null;
        target.backButton = null;
        target.authenticaModification = null;
    }
}
