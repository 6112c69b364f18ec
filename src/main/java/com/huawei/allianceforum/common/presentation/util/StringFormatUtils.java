package com.huawei.allianceforum.common.presentation.util;

import java.util.Locale;

/**
 * 字符串格式化，专门处理大小写格式化
 */
public class StringFormatUtils {

    /**
     * 使用Locale.ROOT的String.format封装
     *
     * @param character 字符
     * @return 一个字符串
     */
    public static String charToString(char character) {
        // Locale.ROOT keeps the output the same whatever the device locale is.
        return String.format(Locale.ROOT, "%s", character);
    }

    /**
     * 将字符转换为小写
     *
     * @param character 字符
     * @return String string
     */
    public static String charToLowerString(char character) {
        String theString = charToString(character);
        // Lower-casing with ROOT ignores locale rules such as Turkish, so 'I' always becomes "i".
        return theString.toLowerCase(Locale.ROOT);
    }
}
