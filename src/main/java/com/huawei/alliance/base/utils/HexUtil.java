/*
 * Converts between byte arrays and hexadecimal text, and keeps a persisted key in that text form.
 * loadOrCreateKey reads a stored hex string through SecureFileUtil. When none is found it
 * generates 32 random bytes, stores them as 64 hex characters via bytesToHex and returns them;
 * otherwise it decodes the stored text with hexToBytes.
 */
package com.huawei.alliance.base.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public abstract class HexUtil {

    public static byte hexCharToByte(char hex) {
        return (byte) "0123456789ABCDEF".indexOf(hex);
    }

    public static byte[] hexToBytes(String hexString) {
        if (StringUtils.isBlank(hexString)) {
            return new byte[0];
        }

        // Uses a fixed locale so lowercase input such as 0a decodes the same as 0A.
        String hexStringUpperCase = hexString.toUpperCase(Locale.US);

        int k = 0;

        // Odd lengths drop the final character: 0AF yields one byte, 0x0A.
        byte[] bytes = new byte[hexStringUpperCase.length() / 2];

        char[] hexChars = hexStringUpperCase.toCharArray();

        while (k < bytes.length) {
            // 奇数项
            int i = k * 2;

            // 偶数项
            int j = i + 1;

            bytes[k] = (byte) ((hexCharToByte(hexChars[i]) << 4) | hexCharToByte(hexChars[j]));

            k++;
        }

        return bytes;
    }

    /**
     * 字节数组转十六进制字符串
     *
     * @param bytes 字节数组
     * @return 换成字符串后的字节数组
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();

        if (bytes == null) {
            return "";
        }

        for (int i = 0; i < bytes.length; i++) {
            // Masks to 0-255 and pads single digits, so byte -1 gives ff and 5 gives 05; output is
            // lowercase, two characters per byte.
            String byteHex = Integer.toHexString(bytes[i] & 0xff);
            if (byteHex.length() == 1) {
                hex.append('0');
            }
            hex.append(byteHex);
        }
        return hex.toString();
    }

    /**
     * key加载，不存在时生成32字节随机数并保存
     *
     * @param context 上下文
     * @return key字节数组
     */
    public static byte[] loadOrCreateKey(Context context) {
        byte[] newKey = null;
        SecureFileUtil secureFileUtil = new SecureFileUtil();
        String storedKeyHex = secureFileUtil.getValue(context, "soil_file", "catch_a_soil");
        if (TextUtils.isEmpty(storedKeyHex)) {
            newKey = SecretUtil.generateSecureRandom(32);

            secureFileUtil.setValue(context, "soil_file", "catch_a_soil", bytesToHex(newKey));
            return newKey;
        } else {
            return hexToBytes(storedKeyHex);
        }
    }
}
