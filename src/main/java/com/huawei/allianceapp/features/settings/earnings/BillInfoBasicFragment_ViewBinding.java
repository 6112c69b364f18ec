/*
 * A Butter Knife view binding for BillInfoBasicFragment. The constructor looks up each required
 * view by id in the inflated layout and writes it into the fragment's public fields. unbind clears
 * those fields again and works only once per binding.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class BillInfoBasicFragment_ViewBinding implements Unbinder {
    public BillInfoBasicFragment target;

    @UiThread
    public BillInfoBasicFragment_ViewBinding(BillInfoBasicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, and the description string names the field in that error.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.bill_earning_wait_pb, "field 'mProgressBar'", ProgressBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.bill_earning_list, "field 'listView'", ListView.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.bill_datePicker, "field 'datePicker'", CheckBox.class);
        target.timeRange = Utils.findRequiredViewAsType(source, R.id.bill_timeRange, "field 'timeRange'", TextView.class);
        target.businessTypeCheckBox = Utils.findRequiredViewAsType(source, R.id.bill_businessTypeCheckBox, "field 'businessTypeCheckBox'", CheckBox.class);
        target.billStatusCheckBox = Utils.findRequiredViewAsType(source, R.id.billStatusCheckBox, "field 'billStatusCheckBox'", CheckBox.class);
        target.billTypeGridView = Utils.findRequiredViewAsType(source, R.id.bill_businessTypeGridView, "field 'billTypeGridView'", GridView.class);
        target.billStatusGridView = Utils.findRequiredViewAsType(source, R.id.billStatusGridView, "field 'billStatusGridView'", GridView.class);
        target.businessTypeLayout = Utils.findRequiredViewAsType(source, R.id.businessTypeLoyout, "field 'businessTypeLayout'", LinearLayout.class);
        target.billStatusLoyout = Utils.findRequiredViewAsType(source, R.id.billStatusLoyout, "field 'billStatusLoyout'", LinearLayout.class);
        // earning_no_data is typed as a plain View, so no cast is applied.
        target.earning_no_data = Utils.findRequiredView(source, R.id.earning_no_data, "field 'earning_no_data'");
        target.noDataTip = Utils.findRequiredViewAsType(source, R.id.noDataTip, "field 'noDataTip'", TextView.class);
        target.businessTypeEmptyArea = Utils.findRequiredViewAsType(source, R.id.businessTypeEmptyArea, "field 'businessTypeEmptyArea'", LinearLayout.class);
        target.billStatusEmptyAera = Utils.findRequiredViewAsType(source, R.id.billStatusEmptyAera, "field 'billStatusEmptyAera'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillInfoBasicFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment holds no views after
        // unbinding.
        target.mProgressBar = null;
        target.listView = null;
        target.datePicker = null;
        target.timeRange = null;
        target.businessTypeCheckBox = null;
        target.billStatusCheckBox = null;
        target.billTypeGridView = null;
        target.billStatusGridView = null;
        target.businessTypeLayout = null;
        target.billStatusLoyout = null;
        target.earning_no_data = null;
        target.noDataTip = null;
        target.businessTypeEmptyArea = null;
        target.billStatusEmptyAera = null;
    }
}
