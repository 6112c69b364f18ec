/*
 * Looks up the action-bar title and back views, a web view and a state layout in the
 * face-recognition screen's layout and assigns them to the activity. Unbind nulls all four fields
 * and the target. The constructor must precede unbind, and unbind is valid only once.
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
import com.huawei.allianceapp.StateLayout;
import com.huawei.secure.android.common.webview.SafeWebView;

public class FaceRecognitionAuthenticationActivity_ViewBinding implements Unbinder {
    public FaceRecognitionAuthenticationActivity target;

    @UiThread
    public FaceRecognitionAuthenticationActivity_ViewBinding(FaceRecognitionAuthenticationActivity target,
        View source) {
        this.target = target;

        // The action-bar ids here are shared with the submitted-successfully binding, so both
        // layouts must contain them.
        target.actionbarTitle =
            Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        target.actionbarBack =
            Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        // The view under R.id.webView must be a SafeWebView. A plain WebView would fail the type
        // check in the lookup and throw.
        target.safeWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'safeWebView'", SafeWebView.class);
        // StateLayout is an app class, so the lookup casts to it and fails if the layout holds
        // another view type under this id.
        target.stateLayout =
            Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceRecognitionAuthenticationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Release order matters: the guard relies on this being null after the first call.
        this.target = null;

        target.actionbarTitle = null;
        target.actionbarBack = null;
        target.safeWebView = null;
        target.stateLayout = null;
    }
}
