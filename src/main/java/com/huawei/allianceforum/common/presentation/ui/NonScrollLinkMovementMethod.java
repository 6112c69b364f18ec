/*
 * Turns taps on a TextView into clicks on the ClickableSpan under the finger by hit-testing the
 * touch point against the text layout, and consumes every touch event so the view does not scroll;
 * callers share the single INSTANCE.
 */
package com.huawei.allianceforum.common.presentation.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes links in TextViews clickable without scrolling the text.
 */
public class NonScrollLinkMovementMethod extends BaseMovementMethod {
    public static final NonScrollLinkMovementMethod INSTANCE = new NonScrollLinkMovementMethod();

    public static NonScrollLinkMovementMethod getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouchEvent(TextView tv, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_UP and ACTION_DOWN are handled.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Padding is removed and the scroll offset added so x and y are relative to the
            // Layout; for example, a touch at x=50 with 10 px left padding and scrollX 0 becomes
            // 40.
            x -= tv.getTotalPaddingLeft();
            y -= tv.getTotalPaddingTop();

            x += tv.getScrollX();
            y += tv.getScrollY();

            Layout layout = tv.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0 && action == MotionEvent.ACTION_UP) {
                link[0].onClick(tv);
            }
        }

        return true;
    }
}
