/*
 * Binds the web screen's frame, state layout, share icon and action bar views into a
 * WebViewActivity, and routes clicks on the share icon to the activity's onClick. The share view
 * is also kept in webShareView so unbind can detach its listener after the activity's fields are
 * nulled.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

/**
 * WebViewActivity_ViewBinding
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    public WebViewActivity target;

    /**
     * Holds the share view apart from target so its click listener can still be removed once
     * target has been cleared.
     */
    public View webShareView;

    /**
     * WebViewActivity_ViewBinding
     *
     * @param target          target
     * @param sourceEvent     source
     */
    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View sourceEvent) {
        this.target = target;

        target.mFrameLayout = Utils.findRequiredViewAsType(sourceEvent, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
        target.mViewStateLayout = Utils.findRequiredViewAsType(sourceEvent, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
        // One lookup serves both the field and the click binding; castView then checks that the
        // found view is an ImageView.
        View view = Utils.findRequiredView(sourceEvent, R.id.web_share, "field 'webShare' and method 'onClick'");
        target.webShare = Utils.castView(view, R.id.web_share, "field 'webShare'", ImageView.class);
        webShareView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
        // been dispatched, collapsing rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEvent) {
                target.onClick(clickEvent);
            }
        });
        target.actionbarBack = Utils.findRequiredViewAsType(sourceEvent, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        target.actionbarTitle = Utils.findRequiredViewAsType(sourceEvent, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFrameLayout = null;
        target.mViewStateLayout = null;
        target.webShare = null;
        target.actionbarBack = null;
        target.actionbarTitle = null;

        // Removing the listener drops the view's hold on the anonymous listener, which captures
        // target.
        webShareView.setOnClickListener(null);
        webShareView = null;
    }
}
