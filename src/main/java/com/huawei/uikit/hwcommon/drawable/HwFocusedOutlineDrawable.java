/*
 * An outline drawable that draws only while its view has focus and, when requireWindowFocus is
 * set, only while its window has focus too.
 */
package com.huawei.uikit.hwcommon.drawable;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * draw the outline only while the view is focused.
 */
@TargetApi(Build.VERSION_CODES.O)
public class HwFocusedOutlineDrawable extends HwOutlineDrawable {

    public boolean requireWindowFocus;

    @Override
    public boolean shouldDraw() {
        if (requireWindowFocus) {
            return view.hasWindowFocus() && view.isFocused();
        } else {
            return view.isFocused();
        }
    }
}
