package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

/**
 * Screen sizes and dp conversion: the forum's ScreenUtils (dpToPx, getScreenWidth,
 * getScreenHeight) under the flat name, plus dp2px for fractional dp values.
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
}
