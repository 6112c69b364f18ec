package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.base.utils.ToastUtil;

/**
 * Toast entry of the app screens. It hands every toast to ToastUtil, which shows it on the UI
 * thread, drops one that follows the last within 500 ms and replaces the one on screen.
 */
public class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();

    protected ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    /**
     * Short toast of a string resource.
     */
    public void showToast(Context context, int resId) {
        ToastUtil.getInstance().showShortStringRes(context, resId);
    }

    /**
     * Short toast of a text.
     */
    public void showToast(Context context, String msg) {
        ToastUtil.getInstance().showShortText(context, msg);
    }

    public void makeToast(Context context, int resId) {
        showToast(context, resId);
    }

    public void show(Context context, int resId) {
        showToast(context, resId);
    }

    public void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public void showPromptToast(Context context, int resId) {
        showToast(context, resId);
    }

    public void showGlobalToast(Context context, int resId) {
        showToast(context == null ? null : context.getApplicationContext(), resId);
    }

    public void showTextToast(Context context, String msg) {
        showToast(context, msg);
    }

    public void showToastText(Context context, String msg) {
        showToast(context, msg);
    }

    /**
     * Long toast of a string resource.
     */
    public void showToastLong(Context context, int resId) {
        ToastUtil.getInstance().showLongStringRes(context, resId);
    }

    public void showLongToast(Context context, int resId) {
        showToastLong(context, resId);
    }

    /**
     * Cancels the toast on screen.
     */
    public void cancel() {
        ToastUtil.getInstance().cancelToastAsync();
    }
}
