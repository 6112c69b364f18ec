package com.huawei.allianceapp;

import android.text.TextUtils;

/**
 * String checks and formats, with the short forms of the verification forms.
 */
public abstract class StringUtils3 extends StringUtils2 {
    /**
     * True for null, "" and "null".
     */
    public static boolean isEmptyOrNullText(String text) {
        return isNullOrNullText(text);
    }

    /**
     * True when the text is neither null, "" nor "null".
     */
    public static boolean isNotEmptyOrNullText(String text) {
        return hasText(text);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String escapeHtml(String text) {
        return escapeHtmlText(text);
    }
}
