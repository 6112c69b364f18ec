package com.huawei.allianceapp;

import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps the identity and personal data screens out of screenshots and recent-app previews while
 * they are started: FLAG_SECURE is set on start and cleared on stop.
 */
public final class WindowSecurityHelper {
    private WindowSecurityHelper() {
    }

    public static void onWindowStart(Window window) {
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void onWindowStop(Window window) {
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void enableProtection(Window window) {
        onWindowStart(window);
    }

    public static void disableProtection(Window window) {
        onWindowStop(window);
    }

    public static void onActivityStart(Window window) {
        onWindowStart(window);
    }

    public static void onActivityStop(Window window) {
        onWindowStop(window);
    }

    public static void enable(Window window) {
        onWindowStart(window);
    }

    public static void disable(Window window) {
        onWindowStop(window);
    }

    public static void applyProtection(Window window) {
        onWindowStart(window);
    }

    public static void clearProtection(Window window) {
        onWindowStop(window);
    }
}
