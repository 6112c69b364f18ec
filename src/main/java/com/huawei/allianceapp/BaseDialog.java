package com.huawei.allianceapp;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;

/**
 * Base of the app's own dialogs: a Dialog that drops a second tap on its buttons and is not shown
 * once its activity is destroyed.
 */
public class BaseDialog extends Dialog {
    private static final long DOUBLE_CLICK_INTERVAL = 500L;

    private long lastClickTime;

    private boolean isActivityDestroyed;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * True when the last accepted click was less than 500 ms ago: this click is to be dropped.
     * A dropped click does not restart the interval.
     */
    protected boolean checkFirstDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The host activity is going away: the dialog is not shown any more.
     */
    public void onActivityDestroy() {
        isActivityDestroyed = true;
    }

    @Override
    public void show() {
        if (!isActivityDestroyed) {
            super.show();
        }
    }
}
