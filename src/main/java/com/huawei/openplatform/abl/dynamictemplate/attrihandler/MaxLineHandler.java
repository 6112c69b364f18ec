/*
 * Parses the maxLines attribute as a decimal integer and sets it on a TextView; empty strings are
 * skipped, and unparsable ones are only logged, so the previous limit stays.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.openplatform.abl.log.AblLogger;

/**
 * 最大行数-maxLines
 *
 */
public class MaxLineHandler extends SingleAttrHandler<TextView> {
    public MaxLineHandler(TextView view) {
        super(view);
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }

        // A value such as "2.5" or "two" throws NumberFormatException, which is caught and logged
        // here instead of reaching the caller.
        try {
            int maxLine = Integer.parseInt(attrStr);
            view.setMaxLines(maxLine);
        } catch (NumberFormatException e) {
            AblLogger.warn("MaxLineHandler","parse NumberFormatException");
        }
    }

    @Override
    public String getAttrName() {
        return "maxLines";
    }

}
