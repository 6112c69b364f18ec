/*
 * Ties twenty-two view fields of OrderInfoActivity to their views in source and wires a click on
 * the net_error_page view to the activity's onClick. The error page is kept in no activity field,
 * only in netErrorPageView here. unbind uses that field to detach the listener after it has
 * cleared the activity's fields and target. unbind must follow construction and may run once,
 * since a repeat finds target null and throws.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ui.widget.MultiImageView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
    public OrderInfoActivity target;

    /**
     * The only reference to the error page's view; without it unbind could not remove the click
     * listener.
     */
    public View netErrorPageView;

    @UiThread
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
        this.target = target;

        // Each lookup below throws IllegalStateException naming the field if its id is missing
        // from source or the view has a different class. The whole binding therefore fails at
        // construction rather than leaving some fields null.
        target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.postCode = Utils.findRequiredViewAsType(source, R.id.postCode, "field 'postCode'", TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
        target.cellPhone = Utils.findRequiredViewAsType(source, R.id.cellPhone, "field 'cellPhone'", TextView.class);
        target.wareName = Utils.findRequiredViewAsType(source, R.id.wareName, "field 'wareName'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.contractType = Utils.findRequiredViewAsType(source, R.id.contractType, "field 'contractType'", TextView.class);
        target.purchaseType = Utils.findRequiredViewAsType(source, R.id.purchaseType, "field 'purchaseType'", TextView.class);
        // payingCredentials must be a MultiImageView at the payingCredentials id; a plain image or
        // text view there makes this throw.
        target.payingCredentials = Utils.findRequiredViewAsType(source, R.id.payingCredentials, "field 'payingCredentials'", MultiImageView.class);
        target.refusalReasons = Utils.findRequiredViewAsType(source, R.id.refusalReasons, "field 'refusalReasons'", TextView.class);
        target.orderInfoLl = Utils.findRequiredViewAsType(source, R.id.order_info_ll, "field 'orderInfoLl'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.order_info_pb, "field 'mProgressBar'", ProgressBar.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.orderInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info_layout, "field 'orderInfoLayout'", FrameLayout.class);
        // This field is named mViewStateLayout, unlike the stateLayout used in some sibling
        // activities, but it reads the same state_layout id.
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
        target.createTimeLayout = Utils.findRequiredViewAsType(source, R.id.create_time_layout, "field 'createTimeLayout'", LinearLayout.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
        // The description names only the method because this view fills no field. findRequiredView
        // still throws if net_error_page is missing.
        netErrorPageView = Utils.findRequiredView(source, R.id.net_error_page, "method 'onClick'");
        // Taps are debounced, so a quick repeat before the main thread re-enables clicks does not
        // call onClick twice.
        netErrorPageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The target used here is the constructor parameter captured by the listener, not
                // the field. It stays set even after unbind nulls this.target, and only removing
                // the listener in unbind releases it.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields lets the check above reject any later unbind.
        this.target = null;

        target.orderId = null;
        target.status = null;
        target.title = null;
        target.location = null;
        target.postCode = null;
        target.contactName = null;
        target.cellPhone = null;
        target.wareName = null;
        target.money = null;
        target.contractType = null;
        target.purchaseType = null;
        target.payingCredentials = null;
        target.refusalReasons = null;
        target.orderInfoLl = null;
        target.mProgressBar = null;
        target.amount = null;
        target.orderInfoLayout = null;
        target.mViewStateLayout = null;
        target.createTime = null;
        target.createTimeLayout = null;
        target.endTime = null;
        target.endTimeLayout = null;

        // Detaching the listener removes the captured activity reference held by the anonymous
        // listener.
        netErrorPageView.setOnClickListener(null);
        netErrorPageView = null;
    }
}
