/*
 * Keeps style spans in an Editable consistent when a style is changed at the cursor or over a
 * selection. updateSpanAt swaps the span under the cursor for a freshly created one of the same
 * type. applySpanChange splits and merges the spans around a selection, so the chosen range gets a
 * new span while neighbouring parts keep their old types.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;

/**
 * 文字样式修改Watcher
 *
 */
public abstract class SpanStyleWatcher<E extends Countable> extends BaseSpanWatcher<E> {
    public SpanStyleWatcher(Context context) {
        super(context);
    }

    /**
     * 修改span(起始下标选取相同)
     *
     * @param text 文本
     * @param selectionStart 起始下标
     */
    @Override
    public void updateSpanAt(Editable text, int selectionStart) {
        // Only the first span found at the cursor is replaced. Its range is kept, and
        // onSpanRemoved sees its type before the replacement is added.
        E[] spans = text.getSpans(selectionStart, selectionStart, spanClass);
        if (spans == null || spans.length <= 0) {
            return;
        }

        E currentSpan = spans[0];
        int updateSpanStartAt = text.getSpanStart(currentSpan);
        int updateSpanEndAt = text.getSpanEnd(currentSpan);
        text.removeSpan(currentSpan);

        int updateSpanType = currentSpan.count();
        onSpanRemoved(updateSpanType);

        text.setSpan(createSpan(updateSpanType), updateSpanStartAt, updateSpanEndAt, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * 文字样式修改Watcher的替换函数
     * 对文字做块选处理 需要解决的问题：
     * 1、整体去样式，整体加样式
     * 2、整体样式由一部分为去样式，一部分为加样式，需要分别处理；
     *
     * @param text        目标文本
     * @param start       需要替换span类型的起始位置
     * @param end         需要替换span类型的结束位置
     * @param replaceType 需要替换span样式的类型
     */
    public void applySpanChange(Editable text, int start, int end, int replaceType) {
        // The search window reaches one character past each end, clamped to the text, so spans
        // that only touch the selection are also found and merged.
        E[] spans = text.getSpans(start > 0 ? start - 1 : start, end < text.length() ? end + 1 : end, spanClass);
        if (spans == null || spans.length <= 0) {
            text.setSpan(newSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return;
        }

        E leftSpan = null;
        E rightSpan = null;
        int minStart = Integer.MAX_VALUE;
        int maxStart = -1;
        int maxEnd = -1;

        // leftSpan is the span with the smallest start (the first wins on ties). rightSpan is the
        // one with the largest start (the last wins on ties).
        for (E span : spans) {
            int currentStartAt = text.getSpanStart(span);
            if (currentStartAt < minStart) {
                minStart = currentStartAt;
                leftSpan = span;
            }

            if (currentStartAt >= maxStart) {
                maxStart = currentStartAt;
                int currentEndAt = text.getSpanEnd(span);
                maxEnd = Math.max(currentEndAt, maxEnd);
                rightSpan = span;
            }
        }

        if (leftSpan == null || rightSpan == null) {
            return;
        }

        // The rebuilt right part ends at the later of the selection end and the widest end seen
        // among the right-span candidates.
        int rightSpanEndAt = Math.max(end, maxEnd);

        for (E span : spans) {
            text.removeSpan(span);
        }

        int leftSpanType = leftSpan.count();
        int rightSpanType = rightSpan.count();

        if (leftSpanType == replaceType && rightSpanType == replaceType) { // 块选整体去样式
            text.setSpan(newSpan(), minStart, rightSpanEndAt, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return;
        }

        if (leftSpanType == replaceType) { // 左侧去样式，右侧不变
            text.setSpan(createSpan(leftSpanType), minStart, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setSpan(createSpan(rightSpanType), end, rightSpanEndAt, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return;
        }

        if (rightSpanType == replaceType) { // 左侧不变，右侧去样式
            if (minStart < start) {
                text.setSpan(createSpan(leftSpanType), minStart, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            text.setSpan(createSpan(rightSpanType), start, rightSpanEndAt, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return;
        }

        // Example: span A covers 0 to 5 with type 2, span B covers 8 to 12 with type 3, the
        // selection is 3 to 10 and replaceType is 1. A is left, B is right and rightSpanEndAt is
        // 12. Neither type matches, so A keeps 0 to 3, B keeps 10 to 12, and a new span covers 3
        // to 10.
        if (minStart < start) {
            text.setSpan(createSpan(leftSpanType), minStart, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (rightSpanEndAt > end) {
            text.setSpan(createSpan(rightSpanType), end, rightSpanEndAt, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        text.setSpan(newSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * 移除指定类型的span后的回调
     *
     * @param position span类型
     */
    public abstract void onSpanRemoved(int position);

    /**
     * Builds a span for a type value; both methods pass the count of the span being replaced.
     */
    public abstract E createSpan(int position);
}
