/*
 * Binds a ForumCommonBaseWebViewActivity to the views of its page: a JsBridgeWebView, a loading
 * page, a bottom LinearLayout and an error page made of a ConstraintLayout with an ImageView and a
 * TextView. Every view is required, so a layout missing any of the six ids fails in the
 * constructor with IllegalStateException. unbind nulls the same six fields, so the activity no
 * longer holds them.
 */
package com.huawei.allianceforum.common.presentation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.R;
import com.huawei.jsbridge.ui.webview.JsBridgeWebView;

public class ForumCommonBaseWebViewActivity_ViewBinding implements Unbinder {
    public ForumCommonBaseWebViewActivity target;

    @UiThread
    public ForumCommonBaseWebViewActivity_ViewBinding(ForumCommonBaseWebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.jsBridgeWebView, "field 'webView'", JsBridgeWebView.class);
        // loadingPage is fetched without a cast, so any View type is accepted for it.
        target.loadingPage = Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'");
        target.customBottomView = Utils.findRequiredViewAsType(source, R.id.custom_bottom_view, "field 'customBottomView'", LinearLayout.class);
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImageView'", ImageView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", TextView.class);
        target.errorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'errorPage'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumCommonBaseWebViewActivity target = this.target;
        // The local copy lets the fields be cleared after this.target is set to null, so a repeat
        // call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.loadingPage = null;
        target.customBottomView = null;
        target.errorImage = null;
        target.errorText = null;
        target.errorPage = null;
    }
}
