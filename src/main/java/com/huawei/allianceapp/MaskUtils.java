/*
 * Hides the middle of a string with asterisks while keeping a set number of characters at each
 * end, and the named helpers fix those counts; a blank input returns null.
 */
package com.huawei.allianceapp;

public class MaskUtils {
    public static String mask(String string, int left, int right) {
        if (StringUtils3.isBlank(string)) {
            return null;
        }

        // When the kept ends would cover the whole string, one character is kept on each side
        // instead, so "ab" comes back unchanged as "ab".
        if ((left + right) >= string.length()) {
            left = 1;
            right = 1;
        }

        StringBuilder masked = new StringBuilder();

        masked.append(string.substring(0, left));

        for (int index = 0; index < string.length() - left - right; index++) {
            masked.append("*");
        }

        masked.append(string.substring(string.length() - right));

        return masked.toString();
    }

    public static String maskFirstAndLast(String string) {
        return mask(string, 1, 1);
    }

    public static String maskEmail(String email) {
        int index = email.lastIndexOf('@');

        return mask(email, 2, email.length() - index);
    }

    public static String maskEdges(String string) {
        return mask(string, 1, 1);
    }

    public static String maskPhone(String phone) {
        return mask(phone, 2, 2);
    }

    public static String maskIdCard(String idCard) {
        return mask(idCard, 3, 4);
    }
}
