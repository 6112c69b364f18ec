/*
 * A text style span that renders the text it covers in bold by handing the bold typeface style to
 * its parent.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * BoldSpan
 */
public class BoldSpan extends StyleSpan {
    /**
     * BoldSpan
     */
    public BoldSpan() {
        super(Typeface.BOLD);
    }
}
