/*
 * Handles the "clickEvent" attribute by storing a non-empty value as a view tag under
 * hiad_pps_view_store_click_event. A null or empty value leaves the tag unchanged, and group is
 * ignored.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.view.View;

public class ClickEventViewHelper extends BaseAttribute {
    public ClickEventViewHelper(View view) {
        super(view);
    }

    @Override
    public String getAttributeName() {
        return "clickEvent";
    }

    @Override
    public void applyValue(String group, String value) {
        if (!TextUtils.isEmpty(value)) {
            view.setTag(ViewIds5.hiad_pps_view_store_click_event, value);
        }
    }
}
