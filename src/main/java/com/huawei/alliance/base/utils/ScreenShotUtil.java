package com.huawei.alliance.base.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps a window's content out of screenshots and recordings (FLAG_SECURE) while it shows
 * sensitive data.
 */
public final class ScreenShotUtil {
    private ScreenShotUtil() {
    }

    public static void disableScreenShot(Window window) {
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void enableScreenShot(Window window) {
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
