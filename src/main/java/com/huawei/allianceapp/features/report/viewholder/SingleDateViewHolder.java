/*
 * Looks up one app-specific date picker, its reset and OK buttons, and a text view for the current
 * time, once when the holder is built.
 */
package com.huawei.allianceapp.features.report.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.views.datapicker.DatePicker;

public class SingleDateViewHolder {
    public DatePicker datePicker;
    public Button resetButton;
    public Button okButton;
    public TextView currentTimeView;

    public SingleDateViewHolder(View view) {
        datePicker = view.findViewById(R.id.date_view);
        resetButton = view.findViewById(R.id.date_reset);
        okButton = view.findViewById(R.id.date_ok);
        currentTimeView = view.findViewById(R.id.single_current_time);
    }
}
