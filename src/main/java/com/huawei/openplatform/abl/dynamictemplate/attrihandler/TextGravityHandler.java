/*
 * Applies the "gravity" template attribute to a TextView by converting the string with
 * AttrsUtil.parseGravity and passing the result to setGravity; an empty or null value leaves the
 * view's gravity unchanged.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

public class TextGravityHandler extends SingleAttrHandler<TextView> {
    private static final String ATTR_NAME = "gravity";

    public TextGravityHandler(TextView view) {
        super(view);
    }

    @Override
    public void applyAttr(String attr, String value) {
        if (!TextUtils.isEmpty(value)) {
            int gravity = AttrsUtil.parseGravity(value);
            view.setGravity(gravity);
        }
    }

    @Override
    public String getAttrName() {
        return ATTR_NAME;
    }
}
