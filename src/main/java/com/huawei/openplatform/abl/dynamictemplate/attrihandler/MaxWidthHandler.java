/*
 * Converts the maxWidth attribute with AttrsUtil.parseDimension and applies the result as the
 * TextView's maximum width, skipping null or empty strings.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

/**
 * 最大宽度-maxWidth
 *
 */
public class MaxWidthHandler extends SingleAttrHandler<TextView> {
    public MaxWidthHandler(TextView view) {
        super(view);
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }

        // TextView.setMaxWidth takes pixels, so the parsed int is used directly as a pixel count.
        int maxWidth = AttrsUtil.parseDimension(attrStr, view.getContext());
        view.setMaxWidth(maxWidth);
    }

    @Override
    public String getAttrName() {
        return "maxWidth";
    }
}
