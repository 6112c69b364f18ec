/*
 * Keeps a current text colour, starting as black, for TextColorSpan handling on top of
 * SpanStyleWatcher. setCurrentColor and onSpanRemoved overwrite it, and default spans take it.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;

import androidx.annotation.ColorInt;

import com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text.TextColorSpan;

public class TextColorStyle extends SpanStyleWatcher<TextColorSpan> {

    @ColorInt
    public int color = Color.BLACK;

    public TextColorStyle(Context context) {
        super(context);
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean supportsStyling() {
        return true;
    }

    @Override
    public void onSpanRemoved(int flags) {
        // The int argument is stored as the current colour.
        color = flags;
    }

    @Override
    public void applySpan(Editable editable, int start, int end, TextColorSpan span) {
        super.applySpan(editable, start, end, span);
        // applySpanChange is called only when the span's colour differs from the current one.
        if (span.getForegroundColor() != color) {
            applySpanChange(editable, start, end, color);
        }
    }

    @Override
    public TextColorSpan createDefaultSpan() {
        return new TextColorSpan(color);
    }

    /**
     * The flags value is used directly as the span's colour.
     */
    @Override
    public TextColorSpan createSpan(final int flags) {
        return new TextColorSpan(flags);
    }

    public void setCurrentColor(@ColorInt int color) {
        this.color = color;
    }

}
