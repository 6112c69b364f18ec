/*
 * Finds a date-time wrapped in the UTC markers inside a larger text and replaces it, markers
 * included, with the text FormatUtils produces from it.
 */
package com.huawei.allianceforum.local.data.utils;

import com.huawei.allianceforum.common.presentation.util.FormatUtils;

import java.util.Locale;

public class FormatUtil {
    /**
     * 将UTC标记之间的时间替换为格式化后的时间
     *
     * @param dataStr 需要转化的字符串
     * @return 格式化后的字符串
     */
    public static String formatUtcTag(String dataStr) {
        String prefix = "UTC$@";
        String suffix = "@$UTC";
        return replaceBetweenMarkers(prefix, suffix, dataStr);
    }

    /**
     * 将前后标记之间的内容格式化后替换（连同标记），缺少任一标记时原样返回
     */
    public static String replaceBetweenMarkers(String prefixMarker, String suffixMarker,
        String str) {
        if (!str.contains(prefixMarker) || !str.contains(suffixMarker)) {
            return str;
        }
        // Only the first prefix and the first suffix are used, and the suffix must come after the
        // prefix or substring throws. Example: "at UTC$@x@$UTC." becomes "at " plus the formatted
        // x plus ".".
        int start = str.indexOf(prefixMarker);
        int end = str.indexOf(suffixMarker);

        String midMsg = str.substring(start + prefixMarker.length(), end);
        // When no formatted value comes back, the span and its markers are dropped and nothing
        // takes their place.
        String newMidMsg = FormatUtils.formatDateTimeString(midMsg).orElse("");
        return String.format(Locale.ENGLISH, "%s%s%s", str.substring(0, start), newMidMsg,
            str.substring(end + suffixMarker.length()));
    }
}
