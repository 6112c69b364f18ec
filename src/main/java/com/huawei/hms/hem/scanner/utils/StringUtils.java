/*
 * Validates strings against two regular expressions. The pattern is compiled on each call and must
 * match the whole string. Null or blank input is rejected before any matching.
 */
package com.huawei.hms.hem.scanner.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 *
 */
public class StringUtils {
    /**
     * 判断字符串是否由数字和字母组成的正则表达式
     */
    public static final String STR_ENG_NUM = "^[A-Za-z0-9]+";

    /**
     * The whole string must be digits; by default, \d matches only ASCII 0-9.
     */
    public static final String STR_NUM = "^\\d+$";

    private static boolean checkRule(String str, String rule) {
        // Blank means empty after trim. " 12" passes this check, but matching then fails.
        if (str == null || str.trim().length() <= 0) {
            return false;
        }
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(str);
        // matches() requires the entire input to fit, so STR_ENG_NUM behaves as if it ended in $.
        // For example, "ab1" passes and "ab-1" fails.
        return matcher.matches();
    }

    /**
     * 判断是否是数字和英文字母的组合
     *
     * @param str 内容
     * @return boolean
     */
    public static boolean isEngNum(String str) {
        return checkRule(str, STR_ENG_NUM);
    }

    public static boolean isNum(String str) {
        return checkRule(str, STR_NUM);
    }
}
