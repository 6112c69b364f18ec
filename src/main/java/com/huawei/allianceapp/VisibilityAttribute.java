/*
 * Binds a view's visibility. applyValue parses originValue with BindingExpressionParser and sets
 * the result on the view; a null or empty originValue leaves visibility unchanged.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.view.View;

/**
 * visibility属性
 */
public class VisibilityAttribute extends BaseAttribute<View> {

    public VisibilityAttribute(View view) {
        super(view);
    }

    @Override
    public String getAttributeName() {
        return "visibility";
    }

    @Override
    public void applyValue(String currentValue, String originValue) {
        if (!TextUtils.isEmpty(originValue)) {
            int visibility = BindingExpressionParser.parseVisibility(originValue);
            view.setVisibility(visibility);
        }
    }
}
