/*
 * Binds one FrameLayout from the given view tree into the activity's contentFrame field and clears
 * it again on unbind; the constructor must run first, and unbind may run only once.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class FrameViewActivity_ViewBinding implements Unbinder {
    public FrameViewActivity target;

    @UiThread
    public FrameViewActivity_ViewBinding(FrameViewActivity target, View source) {
        this.target = target;

        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.page_content_body,
            "field 'bodyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FrameViewActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentFrame = null;
    }
}
