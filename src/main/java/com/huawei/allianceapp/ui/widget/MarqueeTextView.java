/*
 * Keeps a single-line text view in marquee scrolling by overriding its state queries. It always
 * reports single-line mode, one line at most, a repeat limit of Integer.MAX_VALUE and focus, so
 * TextView's marquee handling acts as if the view were focused.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯TextView，TextView一直在滚动状态
 *
 */
public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isSingleLine() {
        return true;
    }

    @Override
    public int getMaxLines() {
        return 1;
    }

    @Override
    public int getMarqueeRepeatLimit() {
        return Integer.MAX_VALUE;

    }

    /**
     * Reporting focus as true lets the marquee keep scrolling even when another view holds input
     * focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
