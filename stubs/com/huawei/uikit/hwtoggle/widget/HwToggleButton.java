// Stand-in for the EMUI widget HwToggleButton of the HUAWEI UI kit: the platform ToggleButton.
package com.huawei.uikit.hwtoggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ToggleButton;

public class HwToggleButton extends ToggleButton {
    public HwToggleButton(Context context) {
        super(context);
    }

    public HwToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
