/*
 * Holds one toast's arguments and, when run, hands them all to ToastUtil.showOn; the fields are
 * final, so a task shows exactly what it was built with.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.base.utils.ToastUtil;

/**
 * Shows one toast through ToastUtil when run; ToastUtil.postToast posts it to the UI thread.
 */
public class ToastTask implements Runnable {
    public final ToastUtil toastUtil;

    public final Context context;

    public final String msg;

    public final int duration;

    public final ToastUtil.ToastAttr toastAttr;

    public ToastTask(ToastUtil toastUtil, Context context, String msg, int duration, ToastUtil.ToastAttr toastAttr) {
        this.toastUtil = toastUtil;
        this.context = context;
        this.msg = msg;
        this.duration = duration;
        this.toastAttr = toastAttr;
    }

    @Override
    public void run() {
        // A static call with the stored ToastUtil as its first argument, so the instance that
        // built the task is the one used.
        ToastUtil.showOn(toastUtil, context, msg, duration, toastAttr);
    }
}
