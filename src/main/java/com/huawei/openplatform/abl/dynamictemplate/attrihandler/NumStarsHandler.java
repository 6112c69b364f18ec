/*
 * Sets the number of stars on a RatingBar from the numStars attribute, which is parsed as a
 * decimal integer; empty values are skipped.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.RatingBar;

/**
 * RatingBar-numStars 处理类 (目前不支持动态绑定此属性)
 *
 */
public class NumStarsHandler extends SingleAttrHandler<RatingBar> {

    public NumStarsHandler(RatingBar view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "numStars";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }
        // Integer.parseInt accepts only whole decimal numbers such as "5", with an optional sign.
        int numStars = Integer.parseInt(attrStr);
        view.setNumStars(numStars);
    }

}
