/*
 * Writes each byte as two characters, high nibble first; a null array gives an empty string.
 */
package com.huawei.openplatform.abl.util;

/**
 * Lower-case hex text of bytes.
 */
public final class HexUtil {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask removes sign-extension bits, so a negative byte still indexes 0 to 15.
            hex[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            hex[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(hex);
    }
}
