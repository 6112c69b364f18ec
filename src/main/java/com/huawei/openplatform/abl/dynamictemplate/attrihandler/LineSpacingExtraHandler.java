/*
 * Applies the lineSpacingExtra attribute to a TextView by converting the string with
 * AttrsUtil.parseDimension and setting the result as extra spacing between lines.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

/**
 * 行间距-lineSpacingExtra
 *
 */
public class LineSpacingExtraHandler extends SingleAttrHandler<TextView> {
    public LineSpacingExtraHandler(TextView view) {
        super(view);
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }

        int lineSpacingExtra = AttrsUtil.parseDimension(attrStr, view.getContext());
        // setLineSpacing always sets both the extra amount and the multiplier, so the current
        // multiplier is read back and passed in to keep it unchanged.
        view.setLineSpacing(lineSpacingExtra, view.getLineSpacingMultiplier());
    }

    @Override
    public String getAttrName() {
        return "lineSpacingExtra";
    }

}
