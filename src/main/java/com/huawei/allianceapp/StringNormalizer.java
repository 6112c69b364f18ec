/*
 * Lower-cases text with Locale.ENGLISH, so the device locale does not change the result, and turns
 * null into an empty string. normalize trims as well unless onlyLowercase is true.
 */
package com.huawei.allianceapp;

import java.util.Locale;

public final class StringNormalizer {
    public static String toLowerCaseEnglish(String text) {
        return text != null ? text.toLowerCase(Locale.ENGLISH) : "";
    }

    public static String toLowerTrimmed(String text) {
        return toLowerCaseEnglish(text).trim();
    }

    public static String normalize(String text, boolean onlyLowercase) {
        return onlyLowercase ? toLowerCaseEnglish(text) : toLowerTrimmed(text);
    }
}
