/*
 * Parses the ratio attribute as a float and passes it to AutoScaleSizeRelativeLayout.setRatio.
 * Only null is skipped up front, so an empty or malformed value throws inside the try and is just
 * logged.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import com.huawei.openplatform.abl.dynamictemplate.view.AutoScaleSizeRelativeLayout;
import com.huawei.openplatform.abl.log.AblLogger;

/**
 * AutoScaleSizeRelativeLayout-ratio 处理类 (目前不支持动态绑定此属性)
 *
 */
public class RatioHandler extends SingleAttrHandler<AutoScaleSizeRelativeLayout> {

    public RatioHandler(AutoScaleSizeRelativeLayout view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "ratio";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (attrStr == null) {
            return;
        }

        try {
            // Float.parseFloat accepts decimal forms such as "1.5" or "0.75"; a written proportion
            // like "16:9" is not a float and fails here.
            view.setRatio(Float.parseFloat(attrStr));
        } catch (Exception e) {
            AblLogger.warn("RatioHandler","parse " + e.getClass().getSimpleName());
        }
    }

}
