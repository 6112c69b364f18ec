/*
 * Assigns the activity's two tab radio buttons from the inflated layout and clears them again on
 * unbind.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class EarningListActivity_ViewBinding implements Unbinder {

    public EarningListActivity target;

    @UiThread
    public EarningListActivity_ViewBinding(EarningListActivity target, View source) {

        this.target = target;

        // Fails at bind time if either id is missing or is not a RadioButton.
        target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'",
            RadioButton.class);
        target.dispute = Utils.findRequiredViewAsType(source, R.id.dispute, "field 'dispute'", RadioButton.class);
    }

    @Override
    public void unbind() {

        EarningListActivity target = this.target;
        // A second unbind throws because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.settlement = null;
        target.dispute = null;
    }
}
