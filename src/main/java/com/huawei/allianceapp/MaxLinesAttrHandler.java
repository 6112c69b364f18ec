/*
 * Applies the "maxLines" attribute to a TextView by parsing its value as an integer, ignoring null
 * or empty values.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.widget.TextView;
import com.huawei.alliance.base.log.AlianceAppLog;

public class MaxLinesAttrHandler extends BaseAttribute<TextView> {
    public MaxLinesAttrHandler(TextView view) {
        super(view);
    }

    @Override
    public String getAttributeName() {
        return "maxLines";
    }

    @Override
    public void applyAttribute(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                this.view.setMaxLines(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                AlianceAppLog.logDebug("MaxLineHandler", "parse NumberFormatException");
            }
        }
    }
}
