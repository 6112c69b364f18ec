/*
 * ButterKnife binding for the overseas enterprise choice screen: the constructor looks up the
 * DUNS, business-license and separator views in the given root and stores them in the activity's
 * fields. unbind clears them again.
 */
package com.huawei.allianceapp.features.realnameauthentication.overseas;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class EnterpriseAuthenticationOverseasActivity_ViewBinding implements Unbinder {
    public EnterpriseAuthenticationOverseasActivity target;

    @UiThread
    public EnterpriseAuthenticationOverseasActivity_ViewBinding(EnterpriseAuthenticationOverseasActivity target,
        View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout, and
        // the quoted field name goes into that error message.
        target.dunsNumber = Utils.findRequiredViewAsType(source, R.id.dunsNumber, "field 'dunsNumber'",
                LinearLayout.class);
        target.businessLicense = Utils.findRequiredViewAsType(source, R.id.businessLicense, "field 'businessLicense'",
                LinearLayout.class);
        target.bankSeparator = Utils.findRequiredView(source, R.id.bankSperator, "field 'bankSeparator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseAuthenticationOverseasActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of silently running twice.
        this.target = null;

        target.dunsNumber = null;
        target.businessLicense = null;
        target.bankSeparator = null;
    }
}
