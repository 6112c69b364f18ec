package com.huawei.allianceapp;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Draws the text of a TextView struck through when the "deleteFlag" attribute is true.
 */
public class StrikeThroughHandler extends BaseAttribute<TextView> {
    /**
     * constructor
     *
     * @param view view
     */
    public StrikeThroughHandler(TextView view) {
        super(view);
    }

    @Override
    public void applyAttribute(String key, String value) {
        // Only the text "true", in any letter case, sets the strike. "false", empty, null or any
        // other text leaves the paint as it is, so a strike set earlier stays on.
        if (!TextUtils.isEmpty(value) && Boolean.parseBoolean(value)) {
            view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public String getAttributeName() {
        return "deleteFlag";
    }
}
