/*
 * Binds the web view, state layout and tip view of the interactive center tab from the fragment's
 * root view, and clears them again on unbind. It uses the same three IDs and types as the activity
 * binding, without the action bar views.
 */
package com.huawei.allianceapp.messagecenter.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.secure.android.common.webview.SafeWebView;

public class InteractiveCenterTabFragment_ViewBinding implements Unbinder {
    public InteractiveCenterTabFragment target;

    @UiThread
    public InteractiveCenterTabFragment_ViewBinding(InteractiveCenterTabFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the ID is absent
        // from source or belongs to a view of another class.
        target.safeWebView = Utils.findRequiredViewAsType(source, R.id.webView_report, "field 'safeWebView'", SafeWebView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.generalTipView = Utils.findRequiredViewAsType(source, R.id.general_tip_view, "field 'generalTipView'", GeneralTipView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractiveCenterTabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // These references are released after this.target is reset, so a second unbind fails fast
        // at the null check.
        target.safeWebView = null;
        target.stateLayout = null;
        target.generalTipView = null;
    }
}
