// Stand-in for the secure SDK's EncodeUtil: escapes text for a single-quoted JavaScript string.
package com.huawei.secure.android.common.util;

public final class EncodeUtil {
    private EncodeUtil() {
    }

    /** Escapes every character that is not a letter or digit as a JavaScript \\uXXXX sequence. */
    public static String f(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) && c < 128) {
                out.append(c);
            } else {
                out.append(String.format("\\u%04x", (int) c));
            }
        }
        return out.toString();
    }
}
