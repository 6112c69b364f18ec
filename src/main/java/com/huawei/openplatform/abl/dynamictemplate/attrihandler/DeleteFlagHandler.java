/*
 * Single-attribute handler that adds the strike-through paint flag to a text view.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * "deleteFlag": "true" strikes the text through (a crossed-out price).
 */
public class DeleteFlagHandler extends SingleAttrHandler<TextView> {
    public DeleteFlagHandler(TextView view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "deleteFlag";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        // parseBoolean ignores case and returns false for null or any other text. A false value
        // never removes a flag that was already set.
        if (Boolean.parseBoolean(attrStr)) {
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
