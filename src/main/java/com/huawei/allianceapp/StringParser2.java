package com.huawei.allianceapp;

/**
 * 以空字符串作为第二个参数解析输入字符串
 */
public class StringParser2 {
    /**
     * 以空字符串作为第二个参数解析输入字符串
     *
     * @param value 输入字符串值
     * @return 解析结果
     */
    public static ParsedValue parse(String value) {
        // Shorthand for ValueParsers.parse with the second argument fixed.
        return ValueParsers.parse(value, "");
    }
}
