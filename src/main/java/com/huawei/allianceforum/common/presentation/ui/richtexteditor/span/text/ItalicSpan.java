/*
 * A text style span that renders the text it covers in italics by handing the italic typeface
 * style to its parent.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * ItalicSpan
 */
public class ItalicSpan extends StyleSpan {
    /**
     * ItalicSpan
     */
    public ItalicSpan() {
        super(Typeface.ITALIC);
    }
}
