package com.huawei.allianceapp;

import android.app.Activity;

import com.huawei.alliance.base.utils.StatusBarUtil;

/**
 * Window style of the launch screens: a transparent status bar over the full-screen image.
 */
public final class WindowStyler {
    private WindowStyler() {
    }

    public static void applyStyle(Activity activity) {
        StatusBarUtil.setTransparentStatusFlags(activity);
    }
}
