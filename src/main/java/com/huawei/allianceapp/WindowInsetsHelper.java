/*
 * Creates a WindowInsets.Builder filled in from the given insets, which can then be changed to
 * make new insets.
 */
package com.huawei.allianceapp;

import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static WindowInsets.Builder createInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}
