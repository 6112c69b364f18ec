/*
 * Applies the "rectRadius" attribute by converting the string to pixels through DimensionParser
 * and setting that as the view's corner radius.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.view.View;

public class RectRadiusAttributeHandler extends BaseAttribute<View> {
    public RectRadiusAttributeHandler(View t) {
        super(t);
    }

    @Override
    public String getAttributeName() {
        return "rectRadius";
    }

    @Override
    public void applyValue(String name, String value) {
        int rectRadius;
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // A null or empty value has already returned above, and views that are not
        // RectRoundCornerView ignore the attribute without logging.
        if (this.target instanceof RectRoundCornerView) {
            rectRadius = DimensionParser.toPixels(value, this.target.getContext());
            ((RectRoundCornerView) this.target).setRectRoundCornerRadius(rectRadius);
        }
    }

}
