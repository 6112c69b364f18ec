/*
 * Finds the title layout, report web view and state layout of ReportActivity in a source view and
 * assigns them to the activity, clearing them again on unbind.
 */
package com.huawei.allianceapp.features.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.secure.android.common.webview.SafeWebView;

public class ReportActivity_ViewBinding implements Unbinder
{
    public ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        // findRequiredView does no type check, so any View subclass at this id is accepted. The
        // two lookups below also verify the class and throw on a mismatch.
        target.titleLayout = Utils.findRequiredView(source, R.id.activity_title_layout, "field 'titleLayout'");
        target.safeWebView = Utils.findRequiredViewAsType(source, R.id.webView_report, "field 'safeWebView'", SafeWebView.class);
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleLayout = null;
        target.safeWebView = null;
        target.mViewStateLayout = null;
    }
}
