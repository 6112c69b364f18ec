/*
 * Binds the five views that InteractiveCenterActivity declares with @BindView, looking each one up
 * by id in the source view and casting it to its field type. unbind clears those fields, and it
 * may run only once per binding.
 */
package com.huawei.allianceapp.features.activities.ownerinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.secure.android.common.webview.SafeWebView;

public class InteractiveCenterActivity_ViewBinding implements Unbinder {
    public InteractiveCenterActivity target;

    @UiThread
    public InteractiveCenterActivity_ViewBinding(InteractiveCenterActivity target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type makes the lookup fail, and the quoted field
        // name identifies which one.
        target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'",
            ImageView.class);
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv,
            "field 'actionbarTitle'", TextView.class);
        target.safeWebView = Utils.findRequiredViewAsType(source, R.id.webView_report, "field 'safeWebView'",
            SafeWebView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'",
            StateLayout.class);
        target.generalTipView = Utils.findRequiredViewAsType(source, R.id.general_tip_view, "field 'generalTipView'",
            GeneralTipView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractiveCenterActivity target = this.target;
        if (target == null) {
            // A second unbind call ends here, because target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so the activity's views become
        // null afterwards.
        this.target = null;

        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.safeWebView = null;
        target.stateLayout = null;
        target.generalTipView = null;
    }
}
