/*
 * Looks up the start and end pickers and the reset and OK buttons of a date-range view once, using
 * the platform DatePicker widget.
 */
package com.huawei.allianceapp.features.report.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.huawei.allianceapp.R;

public class DateViewHolder {
    public DatePicker startPicker;
    public Button resetButton;
    public DatePicker endPicker;
    public Button okButton;

    public DateViewHolder(View view) {
        startPicker = view.findViewById(R.id.date_start);
        resetButton = view.findViewById(R.id.date_reset);
        endPicker = view.findViewById(R.id.date_end);
        okButton = view.findViewById(R.id.date_ok);
    }
}
