/*
 * An underline span that can also produce an HTML opening tag giving the same underline as an
 * inline style.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text;

import android.text.style.UnderlineSpan;

/**
 * UnderlineSpan
 */
public class ForumUnderlineSpan extends UnderlineSpan {
    public String toHtmlStartTag() {
        return "<span style=\"text-decoration: underline;\">";
    }
}
