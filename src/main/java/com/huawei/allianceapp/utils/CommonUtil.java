/*
 * Throttles repeated clicks per View by storing the time of the last accepted click as a view tag
 * under R.id.last_click_time. isInvalidClick applies the default 800 ms window through
 * isFastClick.
 */
package com.huawei.allianceapp.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.ClassUtil;
import com.huawei.alliance.base.utils.MathUtil;
import com.huawei.allianceapp.R;

/**
 * 点击相关工具类
 *
 */
public class CommonUtil {

    /**
     * Default window in milliseconds, used by isInvalidClick.
     */
    public static final long CLICK_SPAN = 800;

    private static final String TAG = "CommonUtil";

    private static final int TAG_LAST_CLICK_TIME = R.id.last_click_time;

    /**
     * 是否发生过快的点击
     *
     * @param targetView 目标控件
     * @return 是否发生过快的点击
     */
    public static boolean isInvalidClick(View targetView) {
        if (null == targetView) {
            AlianceAppLog.logWarning(TAG, "isInvalidClick targetView is null");
            // A null view counts as a valid click, so the caller's action still runs.
            return false;
        }

        return CommonUtil.isFastClick(targetView, CLICK_SPAN);
    }

    /**
     * 是否发生过快的点击
     *
     * @param targetView 目标控件
     * @param clickSpan  点击时间间隔
     * @return 是否发生过快的点击
     */
    @TargetApi(Build.VERSION_CODES.DONUT)
    public static boolean isFastClick(View targetView, long clickSpan) {
        if (null == targetView) {
            return false;
        }

        long curTime = System.currentTimeMillis();
        // The tag belongs to each view, so separate buttons are throttled independently.
        Object tagObject = targetView.getTag(TAG_LAST_CLICK_TIME);
        if (null == tagObject) {
            targetView.setTag(TAG_LAST_CLICK_TIME, curTime);
            return false;
        }

        long lastTime = ClassUtil.toLong(tagObject);
        // Computes curTime minus lastTime, with curTime as the fallback passed to
        // MathUtil.addOrDefault. Math.abs makes a clock that moved backwards still compare by
        // distance.
        long result = Math.abs(MathUtil.addOrDefault(curTime, (-lastTime), curTime));
        boolean isFast = result < clickSpan;
        // Example with 800 ms: a first click at 1000 stores 1000 and returns false. A click at
        // 1500 gives 500, is fast, and leaves 1000 stored. A click at 1900 gives 900, is accepted,
        // and stores 1900. Because fast clicks do not refresh the tag, steady tapping cannot keep
        // a view blocked indefinitely.
        if (!isFast) {
            targetView.setTag(TAG_LAST_CLICK_TIME, curTime);
        }
        return isFast;
    }
}
