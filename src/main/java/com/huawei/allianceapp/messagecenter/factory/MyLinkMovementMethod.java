/*
 * Replaces LinkMovementMethod touch handling so that a ClickableSpan under the finger fires only
 * on a short tap, timed from ACTION_DOWN to ACTION_UP. onTouchEvent never calls super and returns
 * true for every event.
 */
package com.huawei.allianceapp.messagecenter.factory;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class MyLinkMovementMethod extends LinkMovementMethod {

    /**
     * Written on each ACTION_DOWN and read on ACTION_UP. Before any down event it is 0, so the
     * elapsed time is very large and no span fires.
     */
    public long downTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
        }

        if (action == MotionEvent.ACTION_UP) {
            long time = System.currentTimeMillis() - downTime;

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates. For example, a touch at x 120 with
            // left padding 16 and scroll 0 maps to 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            // 短按时才触发点击
            if (link.length != 0 && time < ViewConfiguration.getLongPressTimeout()) {
                // Only the first span at the offset is clicked. If the long-press timeout were 400
                // ms, a 150 ms tap fires and a 600 ms hold does not.
                link[0].onClick(widget);
                // Adds a background span with color 0, which is fully transparent, over the
                // clicked span's range.
                buffer.setSpan(new BackgroundColorSpan(0),
                    buffer.getSpanStart(link[0]),
                    buffer.getSpanEnd(link[0]),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return true;
    }
}
