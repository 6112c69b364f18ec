package com.huawei.allianceapp;

import android.content.Context;
import android.util.TypedValue;

import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

/**
 * Screen sizes and dp conversion: the forum's ScreenUtils (dpToPx, getScreenWidth,
 * getScreenHeight), plus dp2px for fractional dp values and the bar heights.
 */
public final class DisplayUtils extends ScreenUtils {
    private DisplayUtils() {
    }

    /**
     * Rounds to the nearest pixel: 60.5 dp at density 2 gives 121 px.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Height of the system status bar in px (the platform's status_bar_height dimension), 0 if the
     * platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Height of the action bar in px from the theme's actionBarSize, 0 if the theme sets none.
     */
    public static int getTitleBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
