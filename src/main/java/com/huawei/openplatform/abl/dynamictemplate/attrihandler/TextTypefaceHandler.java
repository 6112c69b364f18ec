/*
 * Single-attribute handler that applies the "textStyle" value as Typeface style flags on top of
 * the view's current typeface.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * "textStyle": normal, bold, italic or bold|italic.
 */
public class TextTypefaceHandler extends SingleAttrHandler<TextView> {
    public TextTypefaceHandler(TextView view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "textStyle";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (attrStr == null) {
            return;
        }
        // The check uses contains, not equality. "bold|italic" gives BOLD | ITALIC, while "normal"
        // or unknown text gives NORMAL, which also removes a bold set earlier.
        int style = Typeface.NORMAL;
        if (attrStr.contains("bold")) {
            style |= Typeface.BOLD;
        }
        if (attrStr.contains("italic")) {
            style |= Typeface.ITALIC;
        }
        view.setTypeface(view.getTypeface(), style);
    }
}
