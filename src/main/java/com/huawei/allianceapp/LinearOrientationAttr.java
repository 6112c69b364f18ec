/*
 * Sets a LinearLayout's orientation from the string value of the orientation attribute.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.widget.LinearLayout;

public class LinearOrientationAttr extends BaseAttribute<LinearLayout> {
    public LinearOrientationAttr(LinearLayout layout) {
        super(layout);
    }

    @Override
    public void applyValue(String resName, String value) {
        // Only the exact string vertical selects vertical; any other value, null included, gives
        // horizontal.
        if (TextUtils.equals(value, "vertical")) {
            view.setOrientation(LinearLayout.VERTICAL);
        } else {
            view.setOrientation(LinearLayout.HORIZONTAL);
        }

    }

    @Override
    public String getAttributeName() {
        return "orientation";
    }
}
