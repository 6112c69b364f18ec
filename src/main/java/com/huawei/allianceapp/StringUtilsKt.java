/*
 * Static facade that forwards string helpers to StringSearchKt, StringMatchKt, StringIndentKt,
 * StringNumbersKt, AppendableKt and the StringCharsKt superclass. Each method passes its arguments
 * through unchanged and returns, or throws, exactly what its delegate does, so null handling,
 * empty input and index results are defined by the delegates. Many methods carry trailing mask and
 * marker arguments that this class never reads; they too are passed straight on.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.util.List;

/**
 * Static facade that delegates to the string helper classes.
 */
public final class StringUtilsKt extends StringCharsKt {
    public static int indexOfChar(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask,
            Object marker) {
        return StringSearchKt.indexOfChar(text, ch, startIndex, ignoreCase, mask, marker);
    }

    public static int indexOfString(CharSequence text, String str, int startIndex, boolean ignoreCase, int mask,
            Object marker) {
        return StringSearchKt.indexOfString(text, str, startIndex, ignoreCase, mask, marker);
    }

    /**
     * isBlank is served by StringSearchKt, not StringCharsKt, even though this class extends
     * StringCharsKt.
     */
    public static boolean isBlank(CharSequence text) {
        return StringSearchKt.isBlank(text);
    }

    public static int lastIndexOfChar(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask,
            Object marker) {
        return StringSearchKt.lastIndexOfChar(text, ch, startIndex, ignoreCase, mask, marker);
    }

    public static int lastIndexOfString(CharSequence text, String str, int startIndex, boolean ignoreCase, int mask,
            Object marker) {
        return StringSearchKt.lastIndexOfString(text, str, startIndex, ignoreCase, mask, marker);
    }

    /**
     * Returns a raw List; the element type is fixed by StringSearchKt.split.
     */
    public static List split(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask,
            Object marker) {
        return StringSearchKt.split(text, delimiters, ignoreCase, limit, mask, marker);
    }

    /**
     * The declared IOException comes from AppendableKt.appendElement, whose checked exception must
     * be passed on.
     */
    public static void appendElement(Appendable appendable, Object element, Mapper transform) throws IOException {
        AppendableKt.appendElement(appendable, element, transform);
    }

    public static String substringAfterChar(String text, char delimiter, String missingValue, int mask,
            Object marker) {
        return StringSearchKt.substringAfterChar(text, delimiter, missingValue, mask, marker);
    }

    /**
     * trimIndent takes only the text, while trimMargin also forwards a prefix with mask and
     * marker.
     */
    public static String trimIndent(String text) {
        return StringIndentKt.trimIndent(text);
    }

    public static String substringAfterString(String text, String delimiter, String missingValue, int mask,
            Object marker) {
        return StringSearchKt.substringAfterString(text, delimiter, missingValue, mask, marker);
    }

    public static String trimMargin(String text, String prefix, int mask, Object marker) {
        return StringIndentKt.trimMargin(text, prefix, mask, marker);
    }

    public static String substringBeforeChar(String text, char delimiter, String missingValue, int mask,
            Object marker) {
        return StringSearchKt.substringBeforeChar(text, delimiter, missingValue, mask, marker);
    }

    /**
     * The boxed Long return type lets the delegate return null.
     */
    public static Long toLongOrNull(String text) {
        return StringNumbersKt.toLongOrNull(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringSearchKt.trim(text);
    }

    public static char lastChar(CharSequence text) {
        return StringCharsKt.lastChar(text);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringMatchKt.endsWith(text, suffix, ignoreCase, mask, marker);
    }

    /**
     * textEquals takes no mask or marker, unlike startsWith and endsWith, so callers pass
     * ignoreCase directly.
     */
    public static boolean textEquals(String first, String second, boolean ignoreCase) {
        return StringMatchKt.textEquals(first, second, ignoreCase);
    }

    /**
     * Char and string replacement go to StringMatchKt, while searching and splitting go to
     * StringSearchKt.
     */
    public static String replaceChar(String text, char oldChar, char newChar, boolean ignoreCase, int mask,
            Object marker) {
        return StringMatchKt.replaceChar(text, oldChar, newChar, ignoreCase, mask, marker);
    }

    public static String replaceString(String text, String oldValue, String newValue, boolean ignoreCase, int mask,
            Object marker) {
        return StringMatchKt.replaceString(text, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringMatchKt.startsWith(text, prefix, ignoreCase, mask, marker);
    }

    /**
     * contains has a plain three-argument form; containsDefault is the variant that also takes
     * mask and marker.
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringSearchKt.contains(text, other, ignoreCase);
    }

    public static boolean containsDefault(CharSequence text, CharSequence other, boolean ignoreCase, int mask,
            Object marker) {
        return StringSearchKt.containsDefault(text, other, ignoreCase, mask, marker);
    }
}
