/*
 * Turns swiping on or off through the flag, which is read on every touch event, so a change takes
 * effect from the next event.
 */
package com.huawei.allianceforum.common.presentation.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages turn by swiping only after setScanScrollHorizontally(true); until then
 * only its tabs change the page.
 */
public class NoHorizontalScrollViewPager extends ViewPager {
    public boolean scanScrollHorizontally;

    public NoHorizontalScrollViewPager(Context context) {
        super(context);
    }

    public NoHorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollHorizontally(boolean scanScrollHorizontally) {
        this.scanScrollHorizontally = scanScrollHorizontally;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the flag is off, the pager never intercepts touches, so they reach its child
        // views.
        return scanScrollHorizontally && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit skips super entirely while the flag is off, so the pager's drag
        // handling never sees the event.
        return scanScrollHorizontally && super.onTouchEvent(ev);
    }
}
