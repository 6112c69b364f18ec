/*
 * Applies the "minHeight" attribute to a TextView, skipping null or empty values.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.widget.TextView;

public class MinHeightAttrHandler extends BaseAttribute<TextView> {
    public MinHeightAttrHandler(TextView view) {
        super(view);
    }

    @Override
    public String getAttributeName() {
        return "minHeight";
    }

    @Override
    public void applyAttribute(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            // The binding parser turns the value string into an int dimension, and it is given the
            // view's context to do so.
            this.view.setMinHeight(BindingExpressionParser.parseDimension(value, this.view.getContext()));
        }
    }
}
