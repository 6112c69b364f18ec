package com.huawei.allianceforum.common.presentation.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * ScreenUtils
 */
public class ScreenUtils {

    /**
     * @param context android context
     * @param dp      目标dp值
     * @return 返回一个px值
     */
    public static int dpToPx(Context context, int dp) {
        // The cast truncates: 15 dp at density 1.5 is 22.5 px and becomes 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * @param context android context
     * @param sp      目标sp值
     * @return 返回一个px值
     */
    public static int spToPx(Context context, int sp) {
        // Truncates the same way as dpToPx. The sp scale also follows the user's font size
        // setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕的像素尺寸
     *
     * @param context 应用程序的上下文
     * @return Pair<Integer, Integer> 返回整型宽高
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        Point point = new Point();
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // getSize on the default display reports the area available to the app, which can be
        // smaller than the physical screen.
        windowManager.getDefaultDisplay().getSize(point);
        return new Pair<>(point.x, point.y);
    }

    /**
     * 获取屏幕像素宽度
     *
     * @param context 应用程序的上下文
     * @return 返回screen宽度
     */
    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenSize(context).first;
    }

    /**
     * 获取屏幕像素高度
     *
     * @param context 应用程序的上下文
     * @return 返回screen高度
     */
    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenSize(context).second;
    }

    /**
     * 根据给定的可绘制对象获取缩放高度
     *
     * @param context  应用程序的上下文
     * @param drawable drawable
     * @return 返回缩放的高度
     */
    public static int getScaledHeight(Context context, Drawable drawable) {
        // Keeps the drawable's aspect ratio at full screen width. A 200×100 drawable on a 1080 px
        // wide screen gives 1080 / 200 × 100 = 540. A drawable with no intrinsic size reports -1,
        // which makes the result negative.
        return (int) ((float) getScreenWidth(context) / drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
    }
}
