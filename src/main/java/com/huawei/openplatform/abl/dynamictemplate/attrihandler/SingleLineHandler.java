/*
 * Turns the singleLine attribute into a boolean and sets single-line mode on a TextView; empty
 * values are ignored.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 单行- singleLine
 *
 */
public class SingleLineHandler extends SingleAttrHandler<TextView> {
    public SingleLineHandler(TextView view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "singleLine";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }
        // Only "true", in any letter case, enables it; any other non-empty text such as "1" turns
        // single-line mode off.
        boolean singleLine = Boolean.parseBoolean(attrStr);
        view.setSingleLine(singleLine);
    }

}
