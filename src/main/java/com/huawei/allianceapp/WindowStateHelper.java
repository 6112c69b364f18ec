/*
 * Gives the verification screens start/stop and attach/detach names for one FLAG_SECURE switch,
 * each passing the window to WindowSecurityHelper.
 */
package com.huawei.allianceapp;

import android.view.Window;

/**
 * Secure-window switch of the verification screens, as WindowSecurityHelper does it.
 */
public final class WindowStateHelper {
    private WindowStateHelper() {
    }

    public static void onWindowStart(Window window) {
        WindowSecurityHelper.onWindowStart(window);
    }

    public static void onWindowStop(Window window) {
        WindowSecurityHelper.onWindowStop(window);
    }

    /**
     * attach matches onWindowStart and detach matches onWindowStop; pair each with its clear, or
     * the flag stays set.
     */
    public static void attach(Window window) {
        WindowSecurityHelper.onWindowStart(window);
    }

    public static void detach(Window window) {
        WindowSecurityHelper.onWindowStop(window);
    }
}
