/*
 * Single-attribute handler that maps the "ellipsize" value to a TextUtils.TruncateAt mode on a
 * text view.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * "ellipsize": start, middle, end or marquee.
 */
public class EllipsizeHandler extends SingleAttrHandler<TextView> {
    public EllipsizeHandler(TextView view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "ellipsize";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        // Matching is exact and case-sensitive. Null, "End" or any other text leaves the view's
        // current ellipsize setting unchanged.
        if ("start".equals(attrStr)) {
            view.setEllipsize(TextUtils.TruncateAt.START);
        } else if ("middle".equals(attrStr)) {
            view.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else if ("end".equals(attrStr)) {
            view.setEllipsize(TextUtils.TruncateAt.END);
        } else if ("marquee".equals(attrStr)) {
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
    }
}
