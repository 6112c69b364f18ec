/*
 * Fires a text link's click only on a short tap. ACTION_DOWN records the time; ACTION_UP maps the
 * touch point to a character offset, finds a ClickableSpan there and calls its onClick when the
 * press was shorter than the long-press timeout. Every event is reported as handled, and the
 * superclass handler is never called.
 */
package com.huawei.allianceapp;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * 仅当按下到抬起的时长短于长按阈值时才触发文本点击
 */
public class ClickSpanMovementMethod extends LinkMovementMethod {
    /**
     * Time of the most recent ACTION_DOWN in milliseconds; ACTION_UP measures the press length
     * from it.
     */
    public long touchDownTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // 按下时获取时间
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis();
        }
        // 释放时检查时长并处理点击事件
        if (action == MotionEvent.ACTION_UP) {
            long touchIntervalTime = System.currentTimeMillis() - touchDownTime;
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates: a tap at x=50 with 10 px left
            // padding and 30 px horizontal scroll lands at layout x=70.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                // With a 500 ms timeout, a 300 ms press clicks the span, while a 600 ms press is
                // consumed with no click.
                if (touchIntervalTime < ViewConfiguration.getLongPressTimeout()) {
                    // 执行点击事件
                    links[0].onClick(widget);
                    // 清除上次存留点击效果
                    buffer.setSpan(new BackgroundColorSpan(0),
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0]),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // 消费掉点击事件，textView不再处理
                return true;
            }
        }
        return true;
    }
}
