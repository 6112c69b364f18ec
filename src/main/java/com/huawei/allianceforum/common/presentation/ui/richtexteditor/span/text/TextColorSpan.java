/*
 * A foreground color span that reports its own color as its count and can write an HTML opening
 * tag carrying that color as CSS rgb values.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text;

import android.text.style.ForegroundColorSpan;

import com.huawei.allianceapp.Countable;

import java.util.Locale;

/**
 * TextColorSpan
 */
public class TextColorSpan extends ForegroundColorSpan implements Countable {
    public TextColorSpan(int color) {
        super(color);
    }

    @Override
    public int count() {
        return getForegroundColor();
    }

    public String toHtmlStartTag() {
        int color = getForegroundColor();
        // Each channel is pulled out by mask and shift, and alpha is dropped: 0xFF336699 gives r
        // 51, g 102, b 153, written as rgb(51,102,153).
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0x00ff00) >> 8;
        int b = color & 0x0000ff;
        return String.format(Locale.ENGLISH, "<span style=\"color: rgb(%s,%s,%s);\">", r, g, b);
    }
}
