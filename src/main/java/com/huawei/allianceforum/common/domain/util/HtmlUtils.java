/*
 * Offers two string helpers for HTML text. One rewrites the value of a chosen attribute in every
 * matching tag through a callback. The other escapes a string for display inside HTML, and also
 * turns newlines into line breaks.
 */
package com.huawei.allianceforum.common.domain.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {
    /**
     * 替换标签中的属性值
     *
     * @param replaceCallback 替换回调
     * @param tagName 标签名
     * @param attrName 属性名
     * @param input 输入
     * @return 结果
     */
    public static String replaceTagAttribute(String input, String tagName,
                                             String attrName,
                                             HtmlReplaceCallback replaceCallback) {
        // tagName and attrName are inserted into the patterns as regex text, so they must not
        // contain regex metacharacters. A tag matches only when whitespace follows its name, so a
        // bare <img> is left alone, and case is ignored.
        Pattern tPattern = Pattern.compile("<" + tagName + "\\s+([^>]*)\\s*>",
                Pattern.CASE_INSENSITIVE);
        // Group 1 keeps the name and the opening quote, group 2 holds the value up to the next
        // quote, and group 3 holds the rest of the tag. An empty value such as src="" does not
        // match, so that tag is kept as it was.
        Pattern aPattern = Pattern.compile(
                "(" + attrName + "=\\s*\")([^\"]+)(.*)",
                Pattern.CASE_INSENSITIVE);
        Matcher tMatcher = tPattern.matcher(input);
        StringBuffer sb = new StringBuffer();
        // Counts every matched tag, including tags that lack the attribute, so the callback's
        // position is the tag's index among all matched tags.
        int count = 0;
        while (tMatcher.find()) {
            StringBuffer sbTemp = new StringBuffer();
            Matcher aMatcher = aPattern.matcher(tMatcher.group());
            if (aMatcher.find()) {
                // Example: for <img src="a.png"> the groups are src=", a.png and ">, giving <img
                // src="NEW"> when the callback returns NEW. quoteReplacement keeps any $ or \ in
                // the callback result literal.
                aMatcher.appendReplacement(sbTemp, Matcher.quoteReplacement(aMatcher.group(1)
                        + replaceCallback.replaceValue(aMatcher.group(2), count)
                        + aMatcher.group(3)));
            }
            // Adds the rest of the tag, or the whole tag when the attribute was absent, so sbTemp
            // always holds a complete tag.
            aMatcher.appendTail(sbTemp);
            tMatcher.appendReplacement(sb, Matcher.quoteReplacement(sbTemp.toString()));
            count++;
        }
        // Copies the input that follows the last matched tag; with no matches the result equals
        // the input.
        tMatcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 转义HTML特殊字符
     *
     * @param value 数值
     * @param escapeNonAscii 是否转义非ASCII字符
     * @return 结果
     */
    public static String escapeHtml(String value, boolean escapeNonAscii) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            switch (c) {
                case '<':
                    builder.append("&lt;");
                    break;
                case '>':
                    builder.append("&gt;");
                    break;
                case '&':
                    builder.append("&amp;");
                    break;
                case '"':
                    builder.append("&quot;");
                    break;
                case '\'':
                    builder.append("&#39;");
                    break;
                case '\n':
                    // Newlines become line-break markup rather than an entity, so the result is
                    // meant to be inserted as HTML.
                    builder.append("<br>");
                    break;
                case ' ':
                    // Every space becomes a non-breaking entity, so runs of spaces survive
                    // rendering.
                    builder.append("&nbsp;");
                    break;
                default:
                    if (c >= Character.MIN_SURROGATE && c <= Character.MAX_SURROGATE) {
                        // Only a high surrogate followed by a low surrogate is written; lone surrogates are dropped
                        if (c < Character.MIN_LOW_SURROGATE && i + 1 < length) {
                            char nextC = value.charAt(i + 1);
                            if (nextC >= Character.MIN_LOW_SURROGATE
                                    && nextC <= Character.MAX_LOW_SURROGATE) {
                                builder.append("&#");
                                // Example: U+1F600 arrives as D83D DE00; 0x10000 + (0x3D << 10) +
                                // 0x200 = 128512, written as &#128512;.
                                int codePoint = Character.MIN_SUPPLEMENTARY_CODE_POINT
                                        + ((c - Character.MIN_HIGH_SURROGATE)
                                        << 10)
                                        + (nextC - Character.MIN_LOW_SURROGATE);
                                builder.append(codePoint).append(";");
                                i++;
                            }
                        }
                    } else if (c > '~' && escapeNonAscii) {
                        // Reached only when escapeNonAscii is set and c is above '~' (0x7E); for
                        // example é (0xE9) becomes &#233;. Without the flag such characters fall
                        // to the next branch and are written as they are.
                        builder.append("&#");
                        builder.append((int) c);
                        builder.append(";");
                    } else if (c >= ' ') {
                        builder.append(c);
                    } else {
                        // Control characters below space, other than newline, become numeric
                        // references, e.g. tab becomes &#9;.
                        builder.append("&#");
                        builder.append((int) c);
                        builder.append(";");
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * 属性值替换回调
     */
    public interface HtmlReplaceCallback {
        /**
         * 替换属性值
         *
         * @param originalvalue 原始值
         * @param position 位置
         * @return 结果
         */
        String replaceValue(String originalvalue, int position);
    }
}
