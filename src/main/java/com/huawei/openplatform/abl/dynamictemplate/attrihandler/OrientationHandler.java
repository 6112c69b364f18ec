/*
 * Maps the orientation attribute to a LinearLayout's direction, so every call sets one of the two
 * orientations.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.text.TextUtils;
import android.widget.LinearLayout;

public class OrientationHandler extends SingleAttrHandler<LinearLayout> {

    public OrientationHandler(LinearLayout view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "orientation";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        // TextUtils.equals is case-sensitive and tolerates null, so only the exact string
        // "vertical" selects VERTICAL; "Vertical", an empty value or a missing one gives
        // HORIZONTAL.
        if (TextUtils.equals(attrStr, "vertical")) {
            view.setOrientation(LinearLayout.VERTICAL);
        } else {
            view.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

}
