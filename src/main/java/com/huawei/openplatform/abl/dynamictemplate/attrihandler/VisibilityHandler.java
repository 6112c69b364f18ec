/*
 * Applies the "visibility" template attribute to any View by mapping the string through
 * AttrsUtil.parseVisibility and calling setVisibility; an empty or null value leaves the current
 * visibility in place.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.view.View;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

public class VisibilityHandler extends SingleAttrHandler<View> {
    private static final String ATTR_NAME = "visibility";

    public VisibilityHandler(View view) {
        super(view);
    }

    @Override
    public void applyAttr(String attr, String value) {
        if (!TextUtils.isEmpty(value)) {
            int visibility = AttrsUtil.parseVisibility(value);
            view.setVisibility(visibility);
        }
    }

    @Override
    public String getAttrName() {
        return ATTR_NAME;
    }
}
