/*
 * Handles touches on a TextView's text so that tapping a ClickableSpan runs its onClick,
 * optionally tinting the span on press and on click. getClickableSpans maps the touch point to a
 * character offset. onTouchEvent uses it for down and up events and passes every other event, and
 * touches outside links, to Touch.
 */
package com.huawei.allianceapp;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 创建可单击链接运动方法实例
  */
public class ClickableLinkMovementMethod extends LinkMovementMethod {
    /**
     * Color applied to a link on ACTION_DOWN; 0 leaves the link untinted.
     */
    public int pressedColor;

    /**
     * Color applied to a link on ACTION_UP after its click; 0 leaves it untinted.
     */
    public int clickedColor;

    /**
     * 获取可点击链接运动方法的实例
     * 
     * @return 可点击链接运动方法对象
     */
    public static ClickableLinkMovementMethod getInstance() {
        // Returns a new instance on every call, so colors set on one instance do not carry over to
        // another.
        return new ClickableLinkMovementMethod();
    }

    public final ClickableSpan[] getClickableSpans(TextView textView, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to layout coordinates by removing padding and then adding
        // scroll. For example, x 50 with left padding 10 and scroll 5 gives 45.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        // Returns the clickable spans found at that single offset; callers use only the first one.
        return spannable.getSpans(off, off, ClickableSpan.class);
    }

    /**
     * Setpressedcolor
     * 
     * @param pressedColor 传入的参数
     */
    public void setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    /**
     * Setclickedcolor
     * 
     * @param clickedColor 传入的参数
     */
    public void setClickedColor(int clickedColor) {
        this.clickedColor = clickedColor;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
        ClickableSpan[] link;

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                link = getClickableSpans(textView, buffer, event);
                if (link.length == 0) {
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(textView, buffer, event);
                    return false;
                }
                // Only the first span at the offset is clicked and tinted.
                link[0].onClick(textView);
                if (clickedColor != 0) {
                    // Each tap adds a new ForegroundColorSpan over the link's range.
                    buffer.setSpan(new ForegroundColorSpan(clickedColor), buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return true;
            case MotionEvent.ACTION_DOWN:
                link = getClickableSpans(textView, buffer, event);
                if (link.length == 0) {
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(textView, buffer, event);
                    return false;
                }
                if (pressedColor != 0) {
                    buffer.setSpan(new ForegroundColorSpan(pressedColor), buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return true;
            default:
        }

        return Touch.onTouchEvent(textView, buffer, event);
    }
}
