/*
 * Applies the "textSize" template attribute to a TextView; an empty or null value is ignored.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

public class TextSizeHandler extends SingleAttrHandler<TextView> {
    private static final String ATTR_NAME = "textSize";

    public TextSizeHandler(TextView view) {
        super(view);
    }

    @Override
    public void applyAttr(String attr, String value) {
        if (!TextUtils.isEmpty(value)) {
            // The dimension is resolved with the view's context and then applied in
            // COMPLEX_UNIT_PX, so setTextSize does no further scaling of the parsed number.
            float textSize = AttrsUtil.parseDimension(value, view.getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    @Override
    public String getAttrName() {
        return ATTR_NAME;
    }
}
