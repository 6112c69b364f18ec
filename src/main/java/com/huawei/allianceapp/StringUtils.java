package com.huawei.allianceapp;

import android.content.Context;

/**
 * String checks and formats of the app's screens.
 */
public abstract class StringUtils extends StringUtils3 {
    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * The string resource "<name>_en" or "<name>_zh"; "" when there is none.
     */
    public static String getStringByName(Context context, String name, boolean isEnglish) {
        return getLocalizedString(context, name, isEnglish);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String safeString(String text) {
        return nullToEmpty(text);
    }
}
