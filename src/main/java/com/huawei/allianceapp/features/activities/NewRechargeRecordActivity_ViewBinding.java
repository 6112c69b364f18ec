/*
 * Binds seventeen views of NewRechargeRecordActivity: a CheckBox, a FilterView, a ListView, four
 * ReMultiFlowLayout groups, four title TextViews, two Buttons, a StateLayout, a LinearLayout and
 * two RelativeLayouts. No click listeners are attached here, so any handling of these views lives
 * in the activity. The constructor fills each field from source by id, and unbind nulls target and
 * then clears the fields in the same order.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ui.widget.FilterView;
import com.huawei.allianceapp.ui.widget.ReMultiFlowLayout;

public class NewRechargeRecordActivity_ViewBinding implements Unbinder {
    public NewRechargeRecordActivity target;

    @UiThread
    public NewRechargeRecordActivity_ViewBinding(NewRechargeRecordActivity target, View source) {
        this.target = target;

        // mDatePicker is typed CheckBox, so the layout's date_picker view must be a CheckBox or a
        // subclass, or this lookup throws.
        target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'mDatePicker'", CheckBox.class);
        target.mOrderFilter = Utils.findRequiredViewAsType(source, R.id.order_filter, "field 'mOrderFilter'", FilterView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.recharge_record_list, "field 'mListView'", ListView.class);
        target.mRechargeRecordFilterLayout = Utils.findRequiredViewAsType(source, R.id.rechargeRecordFilterLayout, "field 'mRechargeRecordFilterLayout'", RelativeLayout.class);
        // Four fields share the type ReMultiFlowLayout, so the type check would not catch two of
        // these ids being swapped in the layout. Each field is tied to its group only by the id
        // named here.
        target.mRechargeFrom = Utils.findRequiredViewAsType(source, R.id.recharge_from, "field 'mRechargeFrom'", ReMultiFlowLayout.class);
        target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", ReMultiFlowLayout.class);
        target.mTransType = Utils.findRequiredViewAsType(source, R.id.trans_type, "field 'mTransType'", ReMultiFlowLayout.class);
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", ReMultiFlowLayout.class);
        target.clearFilter = Utils.findRequiredViewAsType(source, R.id.filterContentClearButton, "field 'clearFilter'", Button.class);
        target.confirmFilter = Utils.findRequiredViewAsType(source, R.id.filterContentConfirmButton, "field 'confirmFilter'", Button.class);
        target.typeFilterEmptyArea = Utils.findRequiredViewAsType(source, R.id.typeFilterEmptyArea, "field 'typeFilterEmptyArea'", RelativeLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.transTypeGridViewTitle = Utils.findRequiredViewAsType(source, R.id.transTypeGridViewTitle, "field 'transTypeGridViewTitle'", TextView.class);
        // The field names do not follow the ids: transStatue reads order_status_gridViewTitle and
        // orderSource reads tradingStatusGridViewTitle, so renaming either side means checking the
        // other by hand.
        target.transStatue = Utils.findRequiredViewAsType(source, R.id.order_status_gridViewTitle, "field 'transStatue'", TextView.class);
        target.orderSource = Utils.findRequiredViewAsType(source, R.id.tradingStatusGridViewTitle, "field 'orderSource'", TextView.class);
        target.orderFilterLayout = Utils.findRequiredViewAsType(source, R.id.order_filter_layout, "field 'orderFilterLayout'", LinearLayout.class);
        // orderType is a TextView bound to orderTypeGridViewTitle, distinct from mOrderType, the
        // ReMultiFlowLayout bound to order_type. The two are easy to confuse when editing.
        target.orderType = Utils.findRequiredViewAsType(source, R.id.orderTypeGridViewTitle, "field 'orderType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRechargeRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is nulled first, a second unbind throws instead of clearing fields that
        // are already null.
        this.target = null;

        target.mDatePicker = null;
        target.mOrderFilter = null;
        target.mListView = null;
        target.mRechargeRecordFilterLayout = null;
        target.mRechargeFrom = null;
        target.mOrderType = null;
        target.mTransType = null;
        target.mOrderStatus = null;
        target.clearFilter = null;
        target.confirmFilter = null;
        target.typeFilterEmptyArea = null;
        target.stateLayout = null;
        target.transTypeGridViewTitle = null;
        target.transStatue = null;
        target.orderSource = null;
        target.orderFilterLayout = null;
        target.orderType = null;
    }
}
