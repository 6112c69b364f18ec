/*
 * Draws a numbered label such as "1." in the leading margin of the paragraph that the span covers,
 * and reserves twice the label's measured width as that margin. The label text is rebuilt only by
 * the constructor and by setNumber, so it stays in step with the number only when it is changed
 * through those two.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * 含有数字标号的 LeadingMarginSpan
 */
public class NumberListSpan implements LeadingMarginSpan {

    public int number = 1;

    public String label;

    /**
     * 初始化 NumberListSpan 对象
     */
    public NumberListSpan() {
        this(1);
    }

    /**
     * 初始化 NumberListSpan 对象
     *
     * @param num 起始的数字编号
     */
    public NumberListSpan(int num) {
        number = num;
        // The label is the number followed by a period; for example, 12 gives "12.".
        label = number + ".";
    }

    public final int measureLabelWidth() {
        // The width comes from a fresh Paint at text size 30, not from the paint passed to
        // drawLeadingMargin, so the reserved margin does not depend on the editor's text size.
        Paint paint = new Paint();
        paint.setTextSize(30f);

        return (int) paint.measureText(label);
    }

    public int getNumber() {

        return number;
    }

    public void setNumber(int newNumber) {
        number = newNumber;
        label = number + ".";
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline,
        int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!(text instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) text;
        // Only the line where the span starts draws the label, so a paragraph that wraps over
        // several lines shows its number once.
        if (spanned.getSpanStart(this) == start) {
            canvas.drawText(label, x, baseline, paint);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // If "3." measures 20 px, the margin is 40 px, which leaves as much empty space after the
        // label as the label itself takes.
        return 2 * measureLabelWidth();
    }
}
