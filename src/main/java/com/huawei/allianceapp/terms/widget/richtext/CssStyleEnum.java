/*
 * Turns an inline CSS style attribute into Android spans over a given character range. Each
 * constant owns one regular expression, compiled on first use and kept in its own field, and its
 * styleSet looks for the first match in the style string and adds at most one span. cssStyleSet is
 * the entry point: it runs every constant in declaration order on the same string, so one
 * attribute such as "color:#FF0000;font-weight:bold" yields two spans on the same range.
 */
package com.huawei.allianceapp.terms.widget.richtext;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum CssStyleEnum {
    TEXT_DECORATION {
        private Pattern textDecorationPattern;

        @Override
        public Pattern getPattern() {
            if (textDecorationPattern == null) {
                // Group 1 takes the value up to its last word boundary, so "text-decoration:none;"
                // yields "none" without the semicolon.
                textDecorationPattern =
                    Pattern.compile("(?:\\s*|\\A)text-decoration\\s*:\\s*(\\S*)\\b");
            }
            return textDecorationPattern;
        }

        @Override
        public void styleSet(SpannableStringBuilder builder, int start, int end, String css) {
            Pattern pattern = getPattern();
            Matcher matcher = pattern.matcher(css);
            if (matcher.find()) {
                // Only the value none adds a span; any other value, such as underline, adds
                // nothing here.
                if (matcher.group(1).equalsIgnoreCase("none")) {
                    // The span's draw state sets underline off, not on, across start to end.
                    builder.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    },
    BACKGROUND_COLOR {
        private Pattern textDecorationPattern;

        @Override
        public Pattern getPattern() {
            if (textDecorationPattern == null) {
                // The optional group lets both background and background-color match; for
                // "background: #fff" group 1 is "#fff".
                textDecorationPattern =
                    Pattern.compile("(?:\\s*|\\A)background(?:-color)?\\s*:\\s*(\\S*)\\b");
            }
            return textDecorationPattern;
        }

        @Override
        public void styleSet(SpannableStringBuilder builder, int start, int end, String css) {
            Pattern pattern = getPattern();
            Matcher matcher = pattern.matcher(css);
            if (matcher.find()) {
                // Color.parseColor throws IllegalArgumentException for a value it can't read, such
                // as a gradient, and this method doesn't catch it.
                int color = Color.parseColor(matcher.group(1));
                builder.setSpan(new BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    },
    FOREGROUND_COLOR {
        private Pattern textDecorationPattern;

        @Override
        public Pattern getPattern() {
            if (textDecorationPattern == null) {
                // Unlike the other patterns, the name must follow whitespace, a semicolon or the
                // string start, so the color inside "background-color" doesn't match here.
                textDecorationPattern =
                    Pattern.compile("(?:[\\s;]|\\A)color\\s*:\\s*(\\S*)\\b");
            }
            return textDecorationPattern;
        }

        @Override
        public void styleSet(SpannableStringBuilder builder, int start, int end, String css) {
            Pattern pattern = getPattern();
            Matcher matcher = pattern.matcher(css);
            if (matcher.find()) {
                int color = Color.parseColor(matcher.group(1));
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    },
    FONT_WEIGHT {
        private Pattern textDecorationPattern;

        @Override
        public Pattern getPattern() {
            if (textDecorationPattern == null) {
                textDecorationPattern =
                    Pattern.compile("(?:\\s*|\\A)font-weight\\s*:\\s*(\\S*)\\b");
            }
            return textDecorationPattern;
        }

        @Override
        public void styleSet(SpannableStringBuilder builder, int start, int end, String css) {
            Pattern pattern = getPattern();
            Matcher matcher = pattern.matcher(css);
            if (matcher.find()) {
                String para = matcher.group(1);
                // Only the keyword bold applies; numeric weights such as 700 add no span.
                if ("bold".equalsIgnoreCase(para)) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    };

    /**
     * 获取正则表达式
     *
     * @return 匹配该样式的正则表达式
     */
    public abstract Pattern getPattern();

    /**
     * 对给定的字符串设置css样式
     *
     * @param builder 原字符串
     * @param start   样式起始位置
     * @param end     样式结束位置
     * @param css     css样式字符串
     */
    public abstract void styleSet(SpannableStringBuilder builder, int start, int end, String css);

    /**
     * 获取枚举类的数值
     *
     * @return 所有样式
     */
    public static CssStyleEnum[] getAllStyles() {
        // Returns a new array on each call, holding the four constants in declaration order.
        return new CssStyleEnum[] {TEXT_DECORATION, BACKGROUND_COLOR, FOREGROUND_COLOR, FONT_WEIGHT};
    }

    /**
     * 设置css样式
     *
     * @param builder 原字符串
     * @param start   样式起始位置
     * @param end     样式结束位置
     * @param css     css样式字符串
     */
    public static void cssStyleSet(SpannableStringBuilder builder, int start, int end, String css) {
        if (css == null) {
            return;
        }
        // Every constant runs, not just the first that matches, so spans from several properties
        // stack on the same range.
        CssStyleEnum[] values = CssStyleEnum.values();
        for (CssStyleEnum value : values) {
            value.styleSet(builder, start, end, css);
        }
    }
}
