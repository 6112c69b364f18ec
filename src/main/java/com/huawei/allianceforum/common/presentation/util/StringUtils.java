package com.huawei.allianceforum.common.presentation.util;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * String utils
 */
public class StringUtils {

    /**
     * 根据数量返回单数或复数形式的字符串.
     *
     * @param count       the count of things
     * @param singularRes the singular form of the string
     * @param pluralRes   the plural form of the string
     * @return the correct plural form of the string based on the count
     */
    public static String getPluralString(Context context, @StringRes int singularRes, @StringRes int pluralRes, int count) {
        // Only exactly 1 is singular. Zero, negative counts and counts above 1 all use pluralRes.
        if (count == 1) {
            return context.getString(singularRes);
        } else {
            return context.getString(pluralRes);
        }
    }

    /**
     * 根据数量返回单数或复数形式的格式化字符串.
     *
     * @param count       the count of things
     * @param singularRes the singular form of the string
     * @param pluralRes   the plural form of the string
     * @return the plural formated string based on the count
     */
    public static String getPluralFormattedString(Context context, @StringRes int singularRes, @StringRes int pluralRes, int count, Object... objects) {
        if (count == 1) {
            // objects fill the format arguments of whichever resource is chosen, so both resources
            // need compatible placeholders.
            return context.getString(singularRes, objects);
        } else {
            return context.getString(pluralRes, objects);
        }
    }

    /**
     * 根据数量返回单数或复数形式的字符串.
     *
     * @param count       the count of things
     * @param singularRes the singular form of the string
     * @param pluralRes   the plural form of the string
     * @return the correct plural form of the string based on the count
     */
    public static String getPluralStringForLong(Context context, @StringRes int singularRes, @StringRes int pluralRes, long count) {
        // Uses the same rule as the int version, applied to a long count.
        if (count == 1) {
            return context.getString(singularRes);
        } else {
            return context.getString(pluralRes);
        }
    }

    /**
     * 检查字符序列是否为null、长度为0或只包含空白字符
     *
     * @param charSequence 字符序列
     * @return 是否为空
     */
    public static boolean isBlank(CharSequence charSequence) {
        // trim only strips characters up to U+0020. "  \t" is blank, but a string of non-breaking
        // spaces (U+00A0) is not.
        return charSequence == null || charSequence.length() == 0 || charSequence.toString().trim().length() == 0;
    }
}
