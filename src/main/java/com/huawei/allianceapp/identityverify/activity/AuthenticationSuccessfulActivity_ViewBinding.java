/*
 * Binds the back image, two text labels and a confirm text view of the success screen onto the
 * activity and releases them on unbind. Binding happens once, in the constructor. Unbind may be
 * called only once.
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

public class AuthenticationSuccessfulActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound.
     */
    public AuthenticationSuccessfulActivity target;

    @UiThread
    public AuthenticationSuccessfulActivity_ViewBinding(AuthenticationSuccessfulActivity target, View source) {
        this.target = target;

        // Uses the same back-button id as the failed-authentication binding, so both layouts must
        // define it as an ImageView.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", TextView.class);
        target.determine = Utils.findRequiredViewAsType(source, R.id.determine, "field 'determine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationSuccessfulActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first makes a later unbind throw "Bindings already cleared."
        this.target = null;

        target.backButton = null;
        target.userName = null;
        target.userType = null;
        target.determine = null;
    }
}
