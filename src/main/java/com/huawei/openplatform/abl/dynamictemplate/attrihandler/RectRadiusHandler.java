/*
 * Applies the rectRadius attribute as a corner radius, but only to views that implement
 * IRoundCornerRadiusSetter; other views and empty values are left unchanged.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.view.View;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;
import com.huawei.openplatform.abl.dynamictemplate.view.IRoundCornerRadiusSetter;

/**
 * 圆角属性
 *
 */
public class RectRadiusHandler extends SingleAttrHandler<View> {

    public RectRadiusHandler(View view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "rectRadius";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        // The instanceof check lets this handler be attached to any View, and the cast below runs
        // only when it cannot fail.
        if (!TextUtils.isEmpty(attrStr) && view instanceof IRoundCornerRadiusSetter) {
            int radius = AttrsUtil.parseDimension(attrStr, view.getContext());
            ((IRoundCornerRadiusSetter)view).setRectRoundCornerRadius(radius);
        }
    }

}
