/*
 * Link handling for a TextView that recolors a ClickableSpan while it is pressed and after it is
 * released. On each touch, getClickableSpans turns the touch point into a text offset and finds
 * the spans there. onTouchEvent clicks the first span on ACTION_UP and only recolors it on
 * ACTION_DOWN. Touches that miss a link, and all other actions, go to Touch so the text can still
 * scroll. The colors are set through setPressedColor and setReleasedColor before the method is
 * attached.
 */
package com.huawei.allianceapp.terms;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * This class listens click events for hypertext and show special color.
 * <ul>
 *     <li>pressedColor is special color for hypertext under pressed event.</li>
 *     <li>releasedColor is special color for hypertext under release event.</li>
 * </ul>
 *
 */
public class LocalLinkMovementMethod extends LinkMovementMethod {
    /**
     * A value of 0 means "no recolor", so a fully transparent black (0x00000000) can never be used
     * as a press color.
     */
    public int pressedColor;
    public int releasedColor;

    public static LocalLinkMovementMethod create() {
        return new LocalLinkMovementMethod();
    }

    /**
     * Moves the touch point into layout coordinates by subtracting the padding and adding the
     * scroll. For example, x=50 with left padding 10 and scrollX 30 gives 70. Returns every
     * ClickableSpan that covers the character at that offset, or an empty array.
     */
    public final ClickableSpan[] getClickableSpans(TextView widget, Spannable buffer, MotionEvent event) {
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();

        eventX -= widget.getTotalPaddingLeft();
        eventY -= widget.getTotalPaddingTop();

        eventX += widget.getScrollX();
        eventY += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(eventY);
        int off = layout.getOffsetForHorizontal(line, eventX);
        return buffer.getSpans(off, off, ClickableSpan.class);
    }

    public void setPressedColor(int color) {
        pressedColor = color;
    }

    public void setReleasedColor(int color) {
        releasedColor = color;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        ClickableSpan[] links;
        if (action == MotionEvent.ACTION_UP) {
            links = getClickableSpans(widget, buffer, event);
            // Only the first matching span is clicked and recolored, and the event is consumed;
            // releasedColor is applied after onClick runs.
            if (links.length != 0) {
                links[0].onClick(widget);
                if (releasedColor != 0) {
                    buffer.setSpan(new ForegroundColorSpan(releasedColor), buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return true;
            } else {
                // A tap that misses a link clears any selection and still lets Touch scroll, but
                // returns false whatever Touch returns.
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            links = getClickableSpans(widget, buffer, event);
            if (links.length != 0) {
                // A press on a link does not click it; it only recolors the link and consumes the
                // event, so the later ACTION_UP can reach this method.
                if (pressedColor != 0) {
                    buffer.setSpan(new ForegroundColorSpan(pressedColor), buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
        }
        // Moves, cancels and any other actions are passed to Touch, and its result decides whether
        // they are consumed.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
