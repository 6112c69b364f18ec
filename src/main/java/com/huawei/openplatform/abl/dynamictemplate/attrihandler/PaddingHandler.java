/*
 * Reads padding and its four relative sides from an AttributeSet in one pass and applies them to
 * any View. The uniform padding is set first; each side then starts from the view's current
 * padding and is replaced only when its own attribute is present, so a specific side overrides the
 * shared value.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

public class PaddingHandler extends MultiAttrsHandler {

    public PaddingHandler(View view) {
        super(view);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
        // Both the view and the attribute set are needed; if either is null, nothing changes.
        if (view == null || attrs == null ) {
            return;
        }
        Context ctx = view.getContext();
        String paddingStr = attrs.getAttributeValue(null, "padding");
        int padding ;
        if (!TextUtils.isEmpty(paddingStr)) {
            padding = AttrsUtil.parseDimension(paddingStr, ctx);
            // Setting the shared value now lets the getters below read it back as each side's
            // default. Example: padding="8dp" with paddingTop="2dp" gives 8dp on start, end and
            // bottom and 2dp on top.
            view.setPadding(padding, padding, padding, padding);
        }

        int start = view.getPaddingStart();
        String paddingStart = attrs.getAttributeValue(null, "paddingStart");
        if (!TextUtils.isEmpty(paddingStart)) {
            start = AttrsUtil.parseDimension(paddingStart, ctx);
        }
        int end = view.getPaddingEnd();
        String paddingEnd = attrs.getAttributeValue(null, "paddingEnd");
        if (!TextUtils.isEmpty(paddingEnd)) {
            end = AttrsUtil.parseDimension(paddingEnd, ctx);
        }
        int top = view.getPaddingTop();
        String paddingTop = attrs.getAttributeValue(null, "paddingTop");
        if (!TextUtils.isEmpty(paddingTop)) {
            top = AttrsUtil.parseDimension(paddingTop, ctx);
        }
        int bottom = view.getPaddingBottom();
        String paddingBottom = attrs.getAttributeValue(null, "paddingBottom");
        if (!TextUtils.isEmpty(paddingBottom)) {
            bottom = AttrsUtil.parseDimension(paddingBottom, ctx);
        }
        // Relative padding makes start and end follow the layout direction, so in a right-to-left
        // layout start is on the right.
        view.setPaddingRelative(start, top, end, bottom);
    }

}
