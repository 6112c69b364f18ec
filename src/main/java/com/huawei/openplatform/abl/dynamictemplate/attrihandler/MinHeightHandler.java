/*
 * Converts the minHeight attribute with AttrsUtil.parseDimension and applies the result as the
 * TextView's minimum height, skipping null or empty strings.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

/**
 * 最小高度-minHeight
 *
 */
public class MinHeightHandler extends SingleAttrHandler<TextView> {
    public MinHeightHandler(TextView view) {
        super(view);
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }
        // TextView.setMinHeight takes pixels, so the parsed int is used directly as a pixel count.
        int minHeight = AttrsUtil.parseDimension(attrStr, view.getContext());
        view.setMinHeight(minHeight);
    }

    @Override
    public String getAttrName() {
        return "minHeight";
    }
}
