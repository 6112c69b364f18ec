/*
 * Fills the acknowledge button field of PermissionRequestActivity from a root view when
 * constructed, and nulls it again in unbind.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PermissionRequestActivity_ViewBinding implements Unbinder {

    public PermissionRequestActivity target;

    @UiThread
    public PermissionRequestActivity_ViewBinding(PermissionRequestActivity target, View source) {
        this.target = target;
        // Throws if the id is absent or is not a TextView, quoting the field name.
        target.gotItButton = Utils.findRequiredViewAsType(source, R.id.permission_request_agree, "field 'gotItButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionRequestActivity target = this.target;
        if (target == null) {
            // A repeated unbind throws because target was cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.gotItButton = null;
    }
}
