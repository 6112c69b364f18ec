/*
 * Sets a RatingBar's step size from the stepSize attribute, which is parsed as a float; empty
 * values are skipped.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.RatingBar;

/**
 * RatingBar-stepSize 处理类 (目前不支持动态绑定此属性)
 *
 */
public class StepSizeHandler extends SingleAttrHandler<RatingBar> {

    public StepSizeHandler(RatingBar view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "stepSize";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }
        // A step of "0.5" lets the rating move in half-star steps, while "1" allows only whole
        // stars.
        float stepSize = Float.parseFloat(attrStr);
        view.setStepSize(stepSize);
    }

}
