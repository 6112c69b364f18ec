/*
 * Connects an AppAnalyseListActivity to five views in a layout. The constructor looks up each view
 * by resource id in source and stores it in the activity's field, and unbind later clears those
 * fields and the held target. Construction must come first. unbind may run only once, because a
 * second call finds target already null and throws.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.secure.android.common.webview.SafeWebView;

public class AppAnalyseListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    public AppAnalyseListActivity target;

    @UiThread
    public AppAnalyseListActivity_ViewBinding(AppAnalyseListActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or the view is not of the given class. A layout change that drops or retypes one
        // of these views therefore fails here, not later.
        target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        target.imageHelp = Utils.findRequiredViewAsType(source, R.id.imageHelp, "field 'imageHelp'", ImageView.class);
        // The view at webView_report must be a SafeWebView or a subclass of it; a plain WebView
        // there makes this lookup throw.
        target.safeWebView = Utils.findRequiredViewAsType(source, R.id.webView_report, "field 'safeWebView'", SafeWebView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppAnalyseListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding stops holding the activity and any later unbind
        // throws.
        this.target = null;

        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.imageHelp = null;
        target.safeWebView = null;
        target.stateLayout = null;
    }
}
