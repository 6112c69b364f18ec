/*
 * Copies a cutout mode straight into the given WindowManager.LayoutParams, unchecked.
 */
package com.huawei.allianceapp;

import android.view.WindowManager;

public final class DisplayCutoutHelper {

    public static void setDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
