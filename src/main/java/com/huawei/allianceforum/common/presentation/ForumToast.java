package com.huawei.allianceforum.common.presentation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 提示信息
 *
 */
public class ForumToast {
    /**
     * 显示信息
     *
     * @param context 上下文
     * @param message 提示信息
     */
    public static void showToast(Context context, CharSequence message) {
        // The application context avoids holding an activity. Toast.show needs a Looper thread,
        // which showToastOnMainThread provides.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示信息
     *
     * @param context 上下文
     * @param messageResId 提示信息id
     */
    public static void showToastRes(Context context, @StringRes int messageResId) {
        // A null context is ignored here only; the other two methods use it without a check.
        if (context == null) {
            return;
        }
        showToastOnMainThread(context, context.getString(messageResId));
    }

    /**
     * 在主线程显示信息
     *
     * @param context 上下文
     * @param message 提示信息
     */
    public static void showToastOnMainThread(Context context, CharSequence message) {
        // Posts even when already on the main thread, so the toast shows after the current message
        // finishes.
        new Handler(Looper.getMainLooper()).post(() -> showToast(context, message));
    }
}
