/*
 * Applies a string "gravity" value to a TextView by converting it with
 * BindingExpressionParser.parseGravity and passing the result to setGravity.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.widget.TextView;

public class GravityAttributeHandler extends BaseAttribute<TextView> {
    public GravityAttributeHandler(TextView v) {
        super(v);
    }

    @Override
    public String getAttributeName() {
        return "gravity";
    }

    @Override
    public void applyValue(String attribute, String value) {
        // TextUtils.isEmpty is true for null or "", so such values are skipped and the view keeps
        // its current gravity.
        if (!TextUtils.isEmpty(value)) {
            int gravity = BindingExpressionParser.parseGravity(value);
            view.setGravity(gravity);
        }
    }
}
