/*
 * Converts dp values to pixels using the display density of the default display, read through the
 * window manager service.
 */
package com.huawei.alliance.base.utils.thread;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * UiHelper
 */
public class UiHelper {
    /**
     * dp转px
     *
     * @param context Context
     * @param dp Int
     * @return Float
     */
    public static float dpToPx(Context context, int dp) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Pixels are dp times density; for example, 8 dp at density 2.0 gives 16.0 px.
        return dp * metrics.density;
    }

    /**
     * Never returns null; when the context or the WindowManager is missing, the fresh
     * DisplayMetrics is returned unfilled.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }
        }
        return displayMetrics;
    }
}
