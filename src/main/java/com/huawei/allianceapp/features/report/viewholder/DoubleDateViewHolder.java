/*
 * Does the same lookup with the same view ids as DateViewHolder, but the two pickers are the app's
 * own DatePicker type rather than the platform one.
 */
package com.huawei.allianceapp.features.report.viewholder;

import android.view.View;
import android.widget.Button;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.views.datapicker.DatePicker;

public class DoubleDateViewHolder {
    public DatePicker startPicker;
    public Button resetButton;
    public DatePicker endPicker;
    public Button okButton;

    public DoubleDateViewHolder(View view) {
        startPicker = view.findViewById(R.id.date_start);
        resetButton = view.findViewById(R.id.date_reset);
        endPicker = view.findViewById(R.id.date_end);
        okButton = view.findViewById(R.id.date_ok);
    }
}
