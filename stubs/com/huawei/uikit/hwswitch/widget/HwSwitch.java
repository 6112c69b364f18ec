// Stand-in for the EMUI widget HwSwitch of the HUAWEI UI kit: the platform Switch.
package com.huawei.uikit.hwswitch.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.Switch;

public class HwSwitch extends Switch {
    public HwSwitch(Context context) {
        super(context);
    }

    public HwSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
