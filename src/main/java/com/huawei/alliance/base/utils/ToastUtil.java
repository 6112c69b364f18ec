/*
 * Shows toasts through one shared ToastUtil instance, so only one toast is visible at a time. The
 * show methods resolve the text, then postToast posts the work to the UI thread via UiExec. There
 * showToastNow cancels the previous toast and shows the new one. toast and lastShowTime are shared
 * state on that instance. Requests within 500 ms of the last shown toast are dropped, and
 * cancelling resets that timer.
 */
package com.huawei.alliance.base.utils;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.thread.UiExec;

/**
 * 展示Toast信息的工具类
 */
public class ToastUtil {
    public static ToastUtil instance;

    public static final Object lock = new Object();

    public Toast toast;

    public long lastShowTime;

    private ToastUtil() {
    }

    /**
     * 获取Toast工具类实例
     *
     * @return ToastUtil 实例
     */
    public static ToastUtil getInstance() {
        // Creation is guarded by lock, so concurrent first calls get the same instance.
        synchronized (lock) {
            if (instance == null) {
                instance = new ToastUtil();
            }
        }

        return instance;
    }

    private void cancelToast() {
        // Resetting lastShowTime to 0 lets the next toast show at once instead of being dropped by
        // the 500 ms throttle.
        lastShowTime = 0L;
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * 取消当前正在展示的Toast
     */
    public void cancelToastAsync() {
        UiExec.post(() -> cancelToast());
    }

    private void showToastNow(Context context, String msg, int duration, ToastAttr toastAttr) {
        long currentTime = SystemClock.elapsedRealtime();
        // Drops, rather than queues, a toast requested less than 500 ms after the previous one was
        // shown, e.g. at 1200 ms after one shown at 1000 ms.
        if (currentTime - lastShowTime < 500L) { // 500为两次显示Toast的间隔
            return;
        }

        // The application context is used, so the toast does not keep the passed context.
        Toast newToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        int sdkInt = Build.VERSION.SDK_INT;

        if (toast != null) {
            // 关闭上一条显示的Toast
            toast.cancel();
        }

        lastShowTime = SystemClock.elapsedRealtime();
        toast = newToast;
        toast.show();
    }

    public final void postToast(Context context, String msg, int duration, ToastAttr toastAttr) {
        // A null context or empty text is logged and ignored. Otherwise the toast is always shown
        // on the UI thread through UiExec.
        if (context == null || TextUtils.isEmpty(msg)) {
            AlianceAppLog.logDebug("ToastUtil", "show context is null or msg is empty");
            return;
        }
        Runnable show = () -> showToastNow(context, msg, duration, toastAttr);
        UiExec.post(show);
    }

    /**
     * 显示字符串资源形式的Toast（长时）
     *
     * @param context       上下文
     * @param strResourceId String資源id
     */
    public void showLongStringRes(Context context, int strResourceId) {
        if (context == null) {
            AlianceAppLog.logDebug("ToastUtil", "show context is null");
            return;
        }
        // The resource text is read from the context built by LangUtils.createLocalizedContext, so
        // it follows the language that helper applies.
        Context localContext = LangUtils.createLocalizedContext(context);
        String text = localContext.getString(strResourceId);
        postToast(localContext, text, Toast.LENGTH_LONG, null);
    }

    /**
     * 显示Toast（长时）
     *
     * @param context 上下文
     * @param msg     展示的msg
     */
    public void showLongText(Context context, String msg) {
        if (context == null) {
            AlianceAppLog.logDebug("ToastUtil", "show context is null");
            return;
        }
        postToast(context, msg, Toast.LENGTH_LONG, null);
    }

    /**
     * 显示字符串资源形式的Toast（短时）
     *
     * @param context       上下文
     * @param strResourceId String資源id
     */
    public void showShortStringRes(Context context, int strResourceId) {
        if (context == null) {
            AlianceAppLog.logDebug("ToastUtil", "show context is null");
            return;
        }
        Context localContext = LangUtils.createLocalizedContext(context);
        String text = localContext.getString(strResourceId);
        postToast(localContext, text, Toast.LENGTH_SHORT, null);
    }

    /**
     * 显示Toast（短时）
     *
     * @param context 上下文
     * @param msg     展示信息
     */
    public void showShortText(Context context, String msg) {
        postToast(context, msg, Toast.LENGTH_SHORT, null);
    }

    /**
     * Calls showToastNow directly on the current thread, skipping postToast's null and empty
     * checks and the UI-thread post. The caller must therefore be on the UI thread and pass a
     * non-null context.
     */
    public static void showOn(ToastUtil toastUtil, Context context, String msg, int duration, ToastAttr toastAttr) {
        toastUtil.showToastNow(context, msg, duration, toastAttr);
    }

    /**
     * 显示ToastAttr
     */
    public static class ToastAttr {

    }
}
