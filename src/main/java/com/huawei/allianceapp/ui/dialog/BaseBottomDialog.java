/*
 * Base class for the bottom dialogs in this package. It pins the window to the bottom with a
 * transparent background and makes the dialog non-cancelable. It also offers a time-based guard
 * against repeated clicks and lets callers block showing altogether.
 */
package com.huawei.allianceapp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.allianceapp.R;

public class BaseBottomDialog extends AlertDialog {
    /**
     * Once disableShowing sets this to false, show() does nothing.
     */
    public boolean canShow = true;
    public long lastClickTime = 0;

    public BaseBottomDialog(Context context) {
        super(context);
    }

    // Clicks less than 500 ms after the last accepted one count as repeated clicks.
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        // lastClickTime changes only on accepted clicks: after a click accepted at 1000 ms, a
        // click at 1300 is rejected and one at 1501 is accepted.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public void disableShowing() {
        this.canShow = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Back presses and outside touches do not close it, so subclasses close it through
        // dismiss.
        setCancelable(false);
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        if (canShow) {
            super.show();
        }
    }
}
