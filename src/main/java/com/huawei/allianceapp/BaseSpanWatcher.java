package com.huawei.allianceapp;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * One character style of the rich text editor (bold, italic, underline, colour), fed every edit
 * by EditTextWatcher. While the style is on (setEnabled(true): the toolbar toggle), typed text
 * gets the style's span, or the span it touches is stretched over it; while it is off, typed text
 * is cut out of the style's spans. E is the span class, read from the subclass's type argument
 * (e.g. ItalicSpan for ItalicSpanFactory).
 *
 * @param <E> span type
 */
public abstract class BaseSpanWatcher<E> implements EditTextGuard {
    public final Context context;

    public final Class<E> spanClass;

    public boolean enabled;

    public BaseSpanWatcher(Context context) {
        this.context = context;
        this.spanClass = resolveSpanClass();
        init();
    }

    /**
     * Set-up of a style, run once by the constructor.
     */
    public void init() {
    }

    /**
     * The span a style whose spans carry no value creates.
     */
    public E createSpan() {
        return null;
    }

    /**
     * The span new styled text gets; the plain styles' createSpan by default.
     */
    public E createDefaultSpan() {
        return createSpan();
    }

    public E newSpan() {
        return createDefaultSpan();
    }

    /**
     * Whether typed text takes this style now.
     */
    public boolean supportsStyling() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void reset() {
        enabled = false;
    }

    /**
     * start..end is the text just typed; an empty range (a deletion) only lets the span at start be
     * rebuilt.
     */
    @Override
    public void onInputChanged(Editable editable, int start, int end) {
        if (end <= start) {
            updateSpanAt(editable, start);
            return;
        }
        E[] spans = editable.getSpans(start, end, spanClass);
        if (supportsStyling()) {
            if (spans == null || spans.length == 0) {
                editable.setSpan(newSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                applySpan(editable, start, end, spans[0]);
            }
            return;
        }
        if (spans == null) {
            return;
        }
        // Style off: the typed range leaves each span; the parts before and after keep the style.
        for (E span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            editable.removeSpan(span);
            if (spanStart < start) {
                editable.setSpan(newSpan(), spanStart, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                editable.setSpan(newSpan(), end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    /**
     * Stretches span, found at the typed text start..end, over it.
     */
    public void applySpan(Editable editable, int start, int end, E span) {
        int spanStart = editable.getSpanStart(span);
        int spanEnd = editable.getSpanEnd(span);
        if (spanStart <= start && spanEnd >= end) {
            return;
        }
        editable.removeSpan(span);
        editable.setSpan(span, Math.min(spanStart, start), Math.max(spanEnd, end), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Rebuilds the span at position after a deletion; the plain styles have nothing to rebuild.
     */
    public void updateSpanAt(Editable text, int position) {
    }

    @SuppressWarnings("unchecked")
    private Class<E> resolveSpanClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<E>) argument;
            }
        }
        return (Class<E>) Object.class;
    }
}
