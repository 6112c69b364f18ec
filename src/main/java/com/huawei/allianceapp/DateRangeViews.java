/*
 * Finds the start and end date pickers and the reset and confirm buttons in a layout once and
 * keeps them in public fields.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.widget.Button;

import com.huawei.allianceapp.views.datapicker.DatePicker;

public class DateRangeViews {
    public DatePicker startPicker;

    public Button resetButton;

    public DatePicker endPicker;

    public Button okButton;

    /**
     * Each id must resolve to the cast type; an id that is not found leaves its field null.
     */
    public DateRangeViews(View layout) {
        startPicker = (DatePicker) layout.findViewById(R.id.date_start);
        resetButton = (Button) layout.findViewById(R.id.date_reset);
        endPicker = (DatePicker) layout.findViewById(R.id.date_end);
        okButton = (Button) layout.findViewById(R.id.date_ok);
    }
}
