/*
 * Binds a FrameLayout, a StateLayout, a RelativeLayout and a Button of PrivacyWebViewActivity, and
 * sends clicks on the button to the activity's onClick. The button view is held both in the
 * activity's stopUnregisterServiceBtn and in stopUnregisterServiceView here. That lets unbind
 * clear the activity field first and still detach the listener.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class PrivacyWebViewActivity_ViewBinding implements Unbinder {
    public PrivacyWebViewActivity target;

    /**
     * Kept separately from the activity field so unbind can still reach the view after nulling
     * stopUnregisterServiceBtn.
     */
    public View stopUnregisterServiceView;

    @UiThread
    public PrivacyWebViewActivity_ViewBinding(PrivacyWebViewActivity target, View source) {
        this.target = target;

        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
        target.stopServiceLayout = Utils.findRequiredViewAsType(source, R.id.stop_service_layout, "field 'stopServiceLayout'", RelativeLayout.class);
        // The lookup yields a plain View. castView then checks that it is a Button and throws
        // IllegalStateException otherwise, before the same view gets the click listener.
        View stopUnregister = Utils.findRequiredView(source, R.id.stop_unregister_service, "field 'stopUnregisterServiceBtn' and method 'onClick'");
        target.stopUnregisterServiceBtn = Utils.castView(stopUnregister, R.id.stop_unregister_service, "field 'stopUnregisterServiceBtn'", Button.class);
        stopUnregisterServiceView = stopUnregister;
        // Debounced, so a fast repeat tap is dropped until the main thread re-enables clicks, and
        // onClick runs once.
        stopUnregisterServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFrameLayout = null;
        target.mViewStateLayout = null;
        target.stopServiceLayout = null;
        target.stopUnregisterServiceBtn = null;

        // Without this the listener, which captured the activity, would stay on the view after
        // unbind.
        stopUnregisterServiceView.setOnClickListener(null);
        stopUnregisterServiceView = null;
    }
}
