/*
 * Connects FoundationInfoActivity to its inflated layout. The constructor looks up each required
 * view in source and stores it in the matching activity field. It then gives the market and pay
 * rows click listeners that forward to the activity's onClick. unbind reverses this by clearing
 * the fields and the two listeners, and may run only once.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class FoundationInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is set to null on unbind, which is how a
     * second call is detected.
     */
    public FoundationInfoActivity target;

    /**
     * Kept so unbind can remove the listener set on this row.
     */
    public View marketFoundationLayout;

    public View payFoundationLayout;

    @UiThread
    public FoundationInfoActivity_ViewBinding(final FoundationInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is absent from source or
        // the view has another type, so a layout change fails here at bind time rather than later.
        target.rechargeFoundation = Utils.findRequiredViewAsType(source, R.id.recharge_foundation, "field 'rechargeFoundation'", TextView.class);
        target.replacementFoundation = Utils.findRequiredViewAsType(source, R.id.replacement_foundation, "field 'replacementFoundation'", TextView.class);
        target.giftFoundation = Utils.findRequiredViewAsType(source, R.id.gift_foundation, "field 'giftFoundation'", TextView.class);
        target.mGiftInfoIcon = Utils.findRequiredViewAsType(source, R.id.giftinfo_icon, "field 'mGiftInfoIcon'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.foundation_info_pb, "field 'mProgressBar'", ProgressBar.class);
        target.foundationInfoLl = Utils.findRequiredViewAsType(source, R.id.foundation_info_ll, "field 'foundationInfoLl'", LinearLayout.class);
        target.foundationLl = Utils.findRequiredViewAsType(source, R.id.foundation_ll, "field 'foundationLl'", LinearLayout.class);
        target.mReplacementInfoIcon = Utils.findRequiredViewAsType(source, R.id.replacement_info_icon, "field 'mReplacementInfoIcon'", ImageView.class);
        target.trafficLl = Utils.findRequiredViewAsType(source, R.id.traffic_ll, "field 'trafficLl'", LinearLayout.class);
        target.trafficName = Utils.findRequiredViewAsType(source, R.id.traffic_name, "field 'trafficName'", TextView.class);
        target.trafficAmount = Utils.findRequiredViewAsType(source, R.id.traffic_amount, "field 'trafficAmount'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTv'", TextView.class);
        target.mRecordingTitle = Utils.findRequiredViewAsType(source, R.id.recording_title, "field 'mRecordingTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.market_foundation_l, "method 'onClick'");
        this.marketFoundationLayout = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap starts only one query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both rows share the activity's single onClick, which tells them apart by view
                // id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_foundation_l, "method 'onClick'");
        this.payFoundationLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FoundationInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rechargeFoundation = null;
            target.replacementFoundation = null;
            target.giftFoundation = null;
            target.mGiftInfoIcon = null;
            target.listView = null;
            target.mProgressBar = null;
            target.foundationInfoLl = null;
            target.foundationLl = null;
            target.mReplacementInfoIcon = null;
            target.trafficLl = null;
            target.trafficName = null;
            target.trafficAmount = null;
            target.amountTv = null;
            target.mRecordingTitle = null;
            // Listeners are removed so the rows no longer hold the anonymous listeners, which
            // capture the activity.
            this.marketFoundationLayout.setOnClickListener(null);
            this.marketFoundationLayout = null;
            this.payFoundationLayout.setOnClickListener(null);
            this.payFoundationLayout = null;
        }
    }
}
