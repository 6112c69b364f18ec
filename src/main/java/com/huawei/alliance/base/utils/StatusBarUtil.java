/*
 * Makes an activity draw under a transparent status bar while keeping its layout clear of it.
 * setTranslucentStatus first sets the window flags and colour. It then marks the content view's
 * first child to fit system windows, so that child's padding reserves room for the bars.
 */
package com.huawei.alliance.base.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Status bar helper
 *
 */
public class StatusBarUtil {
    public static ViewGroup getContentView(Activity activity) {
        // first child of the "content" ViewGroup
        final ViewGroup content = activity.findViewById(android.R.id.content);

        // getChildAt returns null when content has no children, and null fails the instanceof
        // test, so that case and a non-ViewGroup child both yield null.
        final View viewChild = content.getChildAt(0);
        if (viewChild instanceof ViewGroup) {
            return (ViewGroup) viewChild;
        } else {
            return null;
        }
    }

    public static void applyFitsSystemWindows(Activity activity) {
        if (activity == null) {
            return;
        }

        final ViewGroup mContent = getContentView(activity);
        if (mContent != null) {
            // With clipToPadding also on, children are drawn inside the padding added for the
            // system bars.
            mContent.setFitsSystemWindows(true);
            mContent.setClipToPadding(true);
        }
    }

    /**
     * translucent for status bar
     *
     * @param activity 上下文
     */
    public static void setTranslucentStatus(Activity activity) {
        if (activity == null) {
            return;
        }
        // Transparent status bar settings
        setTransparentStatusFlags(activity);

        // Configure the fitsSystemWindow attribute for the first child of the "content" ViewGroup as true.
        applyFitsSystemWindows(activity);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTransparentStatusFlags(Activity activity) {
        if (activity == null) {
            return;
        }

        // setStatusBarColor only takes effect while the window draws system bar backgrounds, so
        // that flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
