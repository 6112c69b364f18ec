package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.allianceforum.common.presentation.util.StringUtils;

/**
 * Count texts (singular for exactly one, else plural) and the blank checks of the forum screens,
 * as the forum's StringUtils makes them.
 */
public final class PluralFormatter {
    private PluralFormatter() {
    }

    /**
     * The chosen text is filled with args, or with the count when no args are given.
     */
    public static String format(Context context, int singularRes, int pluralRes, long count, Object... args) {
        Object[] formatArgs = args.length == 0 ? new Object[] {count} : args;
        return StringUtils.getPluralFormattedString(context, singularRes, pluralRes, count == 1 ? 1 : 2, formatArgs);
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isInvalid(String text) {
        return isBlank(text);
    }
}
