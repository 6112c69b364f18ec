/*
 * Text helpers that pick the second-to-last space-separated word and shorten large counts with
 * localized ten-thousand and hundred-million unit symbols.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 字符串转换类
 *
 */
public class TextFormatUtils {
    private static final int WAN_NUM = 10000;

    private static final int YI_NUM = 100000000;

    /**
     * 获取字符串中空格倒数第二个有效值，例如：a bf c d 获取到c，分隔符为空格位数，倒数第二个即为所求值，同时规避越界和空字符串情况
     *
     * @param text 字符串
     * @return String
     */
    public static String getSecondLastWord(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        // Splitting on a single space keeps empty tokens, so "a  b" gives [a, , b] and the result
        // is an empty string.
        String[] words = text.trim().split(" ");
        if (words.length < 2) {
            return "";
        }

        return words[words.length - 2];
    }

    /**
     * 格式化数量，如 10000 格式化成 1.0万
     *
     * @param count 数量
     * @param context 上下文
     * @return String 格式化后的数量
     */
    public static String formatCount(Context context, int count) {
        // 一位小数
        DecimalFormat format = new DecimalFormat(".0");
        format.setRoundingMode(RoundingMode.FLOOR);

        LinkedHashMap<Integer, String> localUnitDict = new LinkedHashMap<>();
        localUnitDict.put(YI_NUM, context.getString(R.string.forum_local_number_symbol_yi));
        localUnitDict.put(WAN_NUM, context.getString(R.string.forum_local_number_symbol_wan));

        // Insertion order checks the hundred-million unit before the ten-thousand unit. With FLOOR
        // rounding, 12345 becomes 1.2 plus the wan symbol; counts below 10000, including
        // negatives, are returned unchanged.
        for (Map.Entry<Integer, String> entry : localUnitDict.entrySet()) {
            if (count >= entry.getKey()) {
                return format.format(count / (entry.getKey() * 1.0)) + entry.getValue();
            }
        }

        return String.valueOf(count);
    }
}
