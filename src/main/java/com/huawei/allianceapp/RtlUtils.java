package com.huawei.allianceapp;

import android.content.Context;

/**
 * RTL utils
 */
public class RtlUtils {
    /**
     * Determine screen display.
     *
     * @param context includes the context of application information and classes.
     * @return Determines whether the screen displays from right to left.
     */
    public static boolean isRtl(Context context) {
        // Reads the is_ldrtl boolean resource, so the result follows the context's current
        // configuration.
        return context.getResources().getBoolean(R.bool.is_ldrtl);
    }
}
