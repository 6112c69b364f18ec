/*
 * Holds a date-range view's two DatePickers and its reset and OK buttons, each looked up once from
 * the given view.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

public class DateRangeViews2 {
    /**
     * startPicker
     */
    public DatePicker startPicker;

    /**
     * resetButton
     */
    public Button resetButton;

    /**
     * endPicker
     */
    public DatePicker endPicker;

    /**
     * okButton
     */
    public Button okButton;

    /**
     * DateRangeViews2
     *
     * @param view view
     */
    public DateRangeViews2(View view) {
        // The view must contain all four ids; a missing id leaves its field null instead of
        // failing here.
        startPicker = (DatePicker) view.findViewById(R.id.date_start);
        resetButton = (Button) view.findViewById(R.id.date_reset);
        endPicker = (DatePicker) view.findViewById(R.id.date_end);
        okButton = (Button) view.findViewById(R.id.date_ok);
    }
}
