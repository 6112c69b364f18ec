package com.huawei.allianceapp;

import android.content.res.Configuration;

/**
 * ColorModeHelper
 */
public final class ColorModeHelper {
    /**
     * setColorMode
     * @param config Configuration
     * @param mode     uimode int
     */
    public static void setColorMode(Configuration config, int mode) {
        // Writes into the passed Configuration in place. Nothing is copied or returned.
        config.colorMode = mode;
    }
}
