/*
 * Looks up each view field of DisputeInfoBasicFragment by id in the inflated layout, checking that
 * it is present and of the expected type, and assigns it to the target. unbind clears those fields
 * and may run only once per binding.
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

/**
 * Pairs one fragment with its views from construction until unbind.
 */
public class DisputeInfoBasicFragment_ViewBinding implements Unbinder {

    public DisputeInfoBasicFragment target;

    @UiThread
    public DisputeInfoBasicFragment_ViewBinding(DisputeInfoBasicFragment target, View source) {

        this.target = target;

        // Each lookup fails at bind time with the quoted field name if the id is absent or the
        // view has another type.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.dispute_earning_wait_pb,
            "field 'mProgressBar'", ProgressBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.dispute_earning_list,
            "field 'listView'", ListView.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.dispute_datePicker,
            "field 'datePicker'", CheckBox.class);
        target.timeRange = Utils.findRequiredViewAsType(source, R.id.dispute_timeRange,
            "field 'timeRange'", TextView.class);
        target.businessTypeCheckBox = Utils.findRequiredViewAsType(source, R.id.dispute_businessTypeCheckBox,
            "field 'businessTypeCheckBox'", CheckBox.class);
        target.businessTypeGridView = Utils.findRequiredViewAsType(source, R.id.dispute_businessTypeGridView,
            "field 'businessTypeGridView'", GridView.class);
        target.businessTypeLayout = Utils.findRequiredViewAsType(source, R.id.businessTypeLoyout,
            "field 'businessTypeLayout'", LinearLayout.class);
        target.earning_no_data = Utils.findRequiredViewAsType(source, R.id.earning_no_data,
            "field 'earning_no_data'", LinearLayout.class);
        target.businessTypeEmptyArea = Utils.findRequiredViewAsType(source, R.id.businessTypeEmptyArea,
            "field 'businessTypeEmptyArea'", LinearLayout.class);
    }

    /**
     * Throws if called a second time, because target is nulled on the first call.
     */
    @Override
    @CallSuper
    public void unbind() {

        DisputeInfoBasicFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call trips the check above.
        this.target = null;

        target.mProgressBar = null;
        target.listView = null;
        target.datePicker = null;
        target.timeRange = null;
        target.businessTypeCheckBox = null;
        target.businessTypeGridView = null;
        target.businessTypeLayout = null;
        target.earning_no_data = null;
        target.businessTypeEmptyArea = null;
    }
}
