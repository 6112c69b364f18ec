/*
 * Wires six views of a message detail screen (title, time, web body, container, progress indicator
 * and no-data layout) into a StationMsgInfoActivity, and releases them in unbind. Lookups run in
 * the constructor against the supplied root view; unbind clears everything once and rejects a
 * repeat call.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.secure.android.common.webview.SafeWebView;

/**
 * StationMsgInfoActivity_ViewBinding
 */
public class StationMsgInfoActivity_ViewBinding implements Unbinder {
    public StationMsgInfoActivity target;

    /**
     * StationMsgInfoActivity_ViewBinding
     *
     * @param target target
     * @param source source
     */
    @UiThread
    public StationMsgInfoActivity_ViewBinding(StationMsgInfoActivity target, View source) {
        this.target = target;

        // Lookups run in order and the first missing or mistyped view throws, leaving the fields
        // after it unset.
        target.messageInfoTitle = Utils.findRequiredViewAsType(source, R.id.message_info_title, "field 'messageInfoTitle'", TextView.class);
        target.messageInfoTime = Utils.findRequiredViewAsType(source, R.id.message_info_time, "field 'messageInfoTime'", TextView.class);
        target.mSafeWebView = Utils.findRequiredViewAsType(source, R.id.message_info_body, "field 'mSafeWebView'", SafeWebView.class);
        target.messageInfoLl = Utils.findRequiredViewAsType(source, R.id.message_info_ll, "field 'messageInfoLl'", LinearLayout.class);
        // Bound through the untyped lookup, so any View with this id is accepted here, unlike the
        // neighbouring fields.
        target.mProgressBar = Utils.findRequiredView(source, R.id.message_info_pb, "field 'mProgressBar'");
        target.earningNoData = Utils.findRequiredViewAsType(source, R.id.earning_no_data, "field 'earningNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StationMsgInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the binding's reference before clearing the fields makes any later unbind throw
        // instead of running again.
        this.target = null;

        target.messageInfoTitle = null;
        target.messageInfoTime = null;
        target.mSafeWebView = null;
        target.messageInfoLl = null;
        target.mProgressBar = null;
        target.earningNoData = null;
    }
}
