/*
 * Assigns a preferred ColorSpace to BitmapFactory.Options used for decoding.
 */
package com.huawei.allianceapp;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsHelper {
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
