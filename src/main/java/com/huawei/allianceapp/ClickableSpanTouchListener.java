/*
 * Makes ClickableSpans in a TextView respond to touch. It maps the touch point to a character
 * offset through the text layout, looks up the spans at that offset, and calls the first span's
 * onClick when the finger lifts. getInstance serves one shared, lazily created instance. Any
 * throwable raised while handling is logged and the touch is reported as not consumed.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ClickableSpanTouchListener implements View.OnTouchListener {

    public static volatile ClickableSpanTouchListener instance;

    public static ClickableSpanTouchListener getInstance() {
        // This is double-checked locking; the volatile field makes the instance, once built,
        // visible to other threads.
        if (instance == null) {
            synchronized (ClickableSpanTouchListener.class) {
                if (instance == null) {
                    instance = new ClickableSpanTouchListener();
                }
            }
        }
        return instance;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            // Exceptions from handleTouch, such as a ClassCastException when the parent isn't a
            // ViewGroup, are caught here.
            return this.handleTouch(view, event);
        } catch (Throwable th) {
            ForumLogger2.debug("Error handleOnTouchInternal.");
            return false;
        }
    }

    public final void focusParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.setFocusable(true);
        parent.setFocusableInTouchMode(true);
        parent.requestFocus();
    }

    public final boolean handleTouch(View view, MotionEvent ev) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() != 0) {
                // Wrapping the text as a Spannable lets getSpans work even when the TextView holds
                // plain text.
                Spanned spannable = Spannable.Factory.getInstance().newSpannable(text);

                int action = ev.getAction();
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Subtracting the padding and then adding the scroll turns view coordinates into
                // layout coordinates. For example, a touch at x=120 with 20 left padding and no
                // scroll gives 100.
                int x2 = x - textView.getTotalPaddingLeft();
                int y2 = y - textView.getTotalPaddingTop();
                int scrollX = x2 + textView.getScrollX();
                int scrollY = y2 + textView.getScrollY();
                Layout layout = textView.getLayout();
                int lineForVertical = layout.getLineForVertical(scrollY);
                int off = layout.getOffsetForHorizontal(lineForVertical, scrollX);

                // The start and end are both off, so the lookup returns the spans covering that
                // single character position.
                ClickableSpan[] spans = spannable.getSpans(off, off, ClickableSpan.class);
                if (spans.length == 0) {
                    return false;
                }
                // Every event over a span returns true, so a consumed down event lets the
                // following up event reach this listener; only ACTION_UP fires the click.
                focusParent(view);
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(textView);
                }
                return true;
            }
        }
        return false;
    }
}
