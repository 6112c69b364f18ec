package com.huawei.allianceforum.common.data.utils;

import java.util.Optional;

/**
 * 功能描述: 限制返回信息长度
 * RestrictResponseStringUtil
 *
 */
public class RestrictResponseStringUtil {
    /**
     * Counts UTF-16 chars, so a cut can split a surrogate pair; a null message throws
     * NullPointerException.
     */
    public static String truncate(int length, String message) {
        return message.length() >= length ? message.substring(0, length) : message;
    }

    /**
     * Take the first 300 characters of the message string
     *
     * @param message Original message
     * @return message at most 300 characters, or an empty string for null
     */
    public static String restrictToMaxLength(String message) {
        // Null comes back as "" rather than null.
        return Optional.ofNullable(message)
            .map(content -> truncate(300, content))
            .orElse("");
    }
}
