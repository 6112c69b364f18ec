/*
 * Converts between byte arrays and hexadecimal text. bytesToHex writes two lowercase digits per
 * byte. hexToBytes reads the string two characters at a time, accepts either case, and logs bad
 * input instead of throwing.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class HexUtil {

    /**
     * 字节数组转Hex字符串
     *
     * @param bytes 字节数组
     * @return string Hex字符串 异常和非法场景(字节数组为空)，返回空字符串
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking gives 0..255, so byte -1 becomes 255 and prints "ff". A value under 16 gets
            // a leading zero, so each byte is always two characters, e.g. 10 becomes "0a".
            int byteVale = bytes[i] & 0xff;
            String strPart = Integer.toHexString(byteVale);          //取字节的低8位换成十六进制的字符串
            if (strPart.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(strPart);
        }
        return stringBuilder.toString();
    }

    /**
     * Hex字符串转字节数组
     *
     * @param hex hex字符串
     * @return byte[] 字节数组  非法场景(字符串为空)，返回空数组
     */
    public static byte[] hexToBytes(String hex) {
        if(TextUtils.isEmpty(hex)){
            return new byte[0];
        }
        // 全部大写
        String h = hex.toUpperCase(Locale.ENGLISH);
        // 两个字符转换成一个字节byte
        int length = h.length() / 2;
        // Integer division drops an odd trailing character, so "ABC" yields a single byte.
        byte[] data = new byte[length];
        try {
            byte[] origin = h.getBytes("UTF-8");
            String t = "0x";
            for (int i = 0; i < length; ++i) {
                byte[] subBytes = new byte[1];
                subBytes[0] = origin[i * 2];
                // Each digit is decoded as "0x" plus the character. The high digit is shifted left
                // four bits and XORed with the low one, e.g. "3F" gives 0x30 ^ 0x0F = 0x3F.
                byte tempHigh = (byte) (Byte.decode(t + new String(subBytes, "UTF-8")) << 4);
                byte[] origin1 = new byte[1];
                origin1[0] = origin[i * 2 + 1];
                byte tempLow = (byte) Byte.decode(t + new String(origin1, "UTF-8"));
                data[i] = (byte) (tempHigh ^ tempLow);
            }

        } catch (UnsupportedEncodingException | NumberFormatException e) {
            // A non-hex character makes Byte.decode throw and ends the loop. The array keeps its
            // full length, and the bytes not yet filled stay zero.
            Log.e("HexUtil", "hex string 2 byte UnsupportedEncodingException or NumberFormatException : " + e.getMessage());
        } catch (Exception e) {
            Log.e("HexUtil", "byte array 2 hex string exception : " + e.getMessage());
        }
        return data;
    }
}
