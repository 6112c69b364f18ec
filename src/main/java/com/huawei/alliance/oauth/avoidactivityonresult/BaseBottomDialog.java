/*
 * AlertDialog base that sits at the bottom of the screen on a transparent background and cannot be
 * cancelled, giving subclasses a 500 ms repeat-click guard and a showAllowed switch.
 */
package com.huawei.alliance.oauth.avoidactivityonresult;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.alliance.oauth.R;

/**
 * BaseBottomDialog 弹框基类
 *
 */
public class BaseBottomDialog extends AlertDialog {
    /**
     * When false, show() does nothing.
     */
    public boolean showAllowed = true;
    public long lastClickTime = 0L;

    public BaseBottomDialog(Context context) {
        super(context);
    }

    public boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        // Only accepted clicks update lastClickTime: clicks at 1 000, 1 300 and 1 600 ms return
        // false, true, false.
        if (currentTime - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(false);
    }

    @Override
    public void show() {
        // Keeps a visible dialog from being shown a second time.
        if (isShowing()) {
            return;
        }
        if (showAllowed) {
            super.show();
        }
    }

}
