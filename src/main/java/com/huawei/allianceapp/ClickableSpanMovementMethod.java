/*
 * Lets ClickableSpans in a TextView react to touch by mapping the touch point to a character
 * offset and firing the span found there on finger-up. It returns true for every event, so the
 * TextView does no scrolling or selection through this method. It keeps no state, so the one
 * shared INSTANCE can serve any number of views.
 */
package com.huawei.allianceapp;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableSpanMovementMethod extends BaseMovementMethod {
    /**
     * INSTANCE
     */
    public static final ClickableSpanMovementMethod INSTANCE = new ClickableSpanMovementMethod();

    /**
     * getInstance
     *
     * @return ClickableSpanMovementMethod
     */
    public static ClickableSpanMovementMethod getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouchEvent(
            TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing padding and adding scroll converts view coordinates into layout
            // coordinates; for example, a touch at x=50 with 16 px of left padding and no scroll
            // gives layout x=34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Looks up spans covering that single offset; if several overlap, only the first is
            // clicked.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            // ACTION_DOWN is consumed without clicking, so the span fires once, on ACTION_UP.
            if (links.length != 0 && action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            }

            return true;
        }

        return true;
    }
}
