/*
 * NumberListSpan spans, one per paragraph, mark the numbered paragraphs, and each span stores its
 * own number. toggle uses paragraphStart and paragraphEnd to widen the selection to whole
 * paragraphs, then adds or removes spans. Afterwards it calls renumber, which walks every span in
 * the text and resets the numbers in text order.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.style.text;

import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;

import com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text.NumberListSpan;

import java.util.Arrays;

/**
 * The editor's numbered list: toggle() numbers the paragraphs under the selection, or takes the
 * numbers off when they are numbered already; each run of numbered paragraphs counts from 1.
 */
public class NumberListStyle {
    public final EditText editText;

    public NumberListStyle(EditText editText) {
        this.editText = editText;
    }

    public void toggle() {
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        int start = paragraphStart(text, editText.getSelectionStart());
        int end = paragraphEnd(text, editText.getSelectionEnd());
        NumberListSpan[] spans = text.getSpans(start, end, NumberListSpan.class);
        // If any span is found in the widened range, every span found is removed, even if only
        // some of the paragraphs were numbered.
        if (spans.length > 0) {
            for (NumberListSpan span : spans) {
                text.removeSpan(span);
            }
        } else {
            int paragraph = start;
            while (paragraph <= end && paragraph <= text.length()) {
                int paragraphEnd = paragraphEnd(text, paragraph);
                text.setSpan(new NumberListSpan(), paragraph, paragraphEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Steps past the newline. At the end of the text, paragraphEnd equals the length,
                // so paragraph moves past end and the loop stops.
                paragraph = paragraphEnd + 1;
            }
        }
        renumber(text);
    }

    /**
     * Numbers the spans in text order; a paragraph without a span between two spans starts a new
     * count.
     */
    public static void renumber(Editable text) {
        NumberListSpan[] spans = text.getSpans(0, text.length(), NumberListSpan.class);
        Arrays.sort(spans, (a, b) -> Integer.compare(text.getSpanStart(a), text.getSpanStart(b)));
        int number = 0;
        int lastEnd = -2;
        for (NumberListSpan span : spans) {
            int spanStart = text.getSpanStart(span);
            // A span that starts at most one character after the previous span's end (the newline
            // between them) continues the count. Starting lastEnd at -2 makes the first span
            // number 1. Example: spans starting at 0 and 6, after one ending at 5, get 1 and 2,
            // and a span starting at 12 after an end at 9 restarts at 1.
            number = spanStart <= lastEnd + 1 ? number + 1 : 1;
            span.setNumber(number);
            lastEnd = text.getSpanEnd(span);
        }
    }

    public static int paragraphStart(CharSequence text, int position) {
        int start = Math.max(0, Math.min(position, text.length()));
        while (start > 0 && text.charAt(start - 1) != '\n') {
            start--;
        }
        return start;
    }

    public static int paragraphEnd(CharSequence text, int position) {
        int end = Math.max(0, Math.min(position, text.length()));
        while (end < text.length() && text.charAt(end) != '\n') {
            end++;
        }
        return end;
    }
}
