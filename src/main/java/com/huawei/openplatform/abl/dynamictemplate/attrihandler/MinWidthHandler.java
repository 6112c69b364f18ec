/*
 * Converts the minWidth attribute with AttrsUtil.parseDimension and applies the result as the
 * TextView's minimum width, skipping null or empty strings.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

/**
 * 最小宽度-minWidth
 *
 */
public class MinWidthHandler extends SingleAttrHandler<TextView> {
    public MinWidthHandler(TextView view) {
        super(view);
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }
        // TextView.setMinWidth takes pixels, so the parsed int is used directly as a pixel count.
        int minWidth = AttrsUtil.parseDimension(attrStr, view.getContext());
        view.setMinWidth(minWidth);
    }

    @Override
    public String getAttrName() {
        return "minWidth";
    }
}
