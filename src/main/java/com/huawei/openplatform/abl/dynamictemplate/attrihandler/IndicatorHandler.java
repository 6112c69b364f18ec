/*
 * Sets a RatingBar's indicator mode from the isIndicator attribute string, which is parsed as a
 * boolean; empty values leave the view unchanged.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.RatingBar;

/**
 * RatingBar-isIndicator 处理类 (目前不支持动态绑定此属性)
 *
 */
public class IndicatorHandler extends SingleAttrHandler<RatingBar> {

    public IndicatorHandler(RatingBar view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "isIndicator";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or "1" turn
        // indicator mode off.
        boolean i = Boolean.parseBoolean(attrStr);
        view.setIsIndicator(i);
    }

}
